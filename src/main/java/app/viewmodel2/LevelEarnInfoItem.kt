/*
 * One level entry: a name plus locked, current and end-drawable flags.
 */
package app.viewmodel2

data class LevelEarnInfoItem(
    val isLocked: Boolean,
    val name: String,
    val visibleEndDrawable: Boolean,
    val isCurrent: Boolean)
