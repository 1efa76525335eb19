package se.velrivik.pitch.ui.fragment

import app.viewmodel2.LevelEarnInfoItem

/**
 * Keeps level items that are current or unlocked, and drops locked levels that are not current.
 */
object VisibleLevelFilter : (LevelEarnInfoItem) -> Boolean by {
  it.isCurrent || !it.isLocked
}
