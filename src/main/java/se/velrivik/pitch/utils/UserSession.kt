package se.velrivik.pitch.utils

import se.velrivik.pitch.model.CurrentUser

/**
 * The signed-in (or guest) user's id, e.g. for the per-user "likes:<id>" socket topic.
 */
object UserSession {
    fun userId(): String? = CurrentUser.user?.id
}
