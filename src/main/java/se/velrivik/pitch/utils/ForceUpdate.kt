/*
 * Gives the force-update dialog its kind, title and message.
 */
package se.velrivik.pitch.utils

import android.content.Context
import se.velrivik.pitch.kbfc.R

/** Why the force-update dialog shows: the backend answered invalid_client_version. */
enum class UpdateType {
    REQUIRED
}

/**
 * Every dialog event maps to REQUIRED, so it always gets the update-required texts.
 */
val OnShowForceUpdateDialog.updateType: UpdateType
    get() = UpdateType.REQUIRED

fun UpdateType.getUpdateTitle(context: Context): String = context.getString(R.string.update_required_title)

fun UpdateType.getUpdateMessage(context: Context): String = context.getString(R.string.update_required_message)
