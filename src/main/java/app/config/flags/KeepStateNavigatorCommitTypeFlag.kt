/*
 * String remote flag keepStateNavigatorCommitType, whose default is the text "commit".
 */
package app.config.flags

object KeepStateNavigatorCommitTypeFlag : RemoteFlag(
    "keepStateNavigatorCommitType",
    "commit",
    VALUE_TYPE_STRING
)
