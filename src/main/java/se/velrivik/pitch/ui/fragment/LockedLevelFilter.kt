/*
 * A predicate that keeps only the level items whose isLocked is true.
 */
package se.velrivik.pitch.ui.fragment

import app.viewmodel2.LevelEarnInfoItem

object LockedLevelFilter : (LevelEarnInfoItem) -> Boolean by {
  it.isLocked
}
