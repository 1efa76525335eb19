package se.velrivik.pitch.ui.fragment

import app.viewmodel2.LevelEarnInfoItem

/** The earn-points screen shows reached levels with the unlocked item layout. */
object UnlockedLevelHandler : (LevelEarnInfoItem) -> Boolean {
    override fun invoke(item: LevelEarnInfoItem): Boolean = !item.isLocked
}

/** Levels not reached yet take the locked item layout. */
object LockedLevelHandler : (LevelEarnInfoItem) -> Boolean {
    override fun invoke(item: LevelEarnInfoItem): Boolean = item.isLocked
}
