/*
 * Takes a user, updates the notifications preference, sends the user's name, email and phone to
 * Intercom, and then reloads the profile. A null user does nothing.
 */
package app.profile.bindings

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

class ProfileUserUpdater(
    private val fragment: ProfileFragment
) : (User?) -> Unit {

    override fun invoke(user: User?) {
        val currentUser = user ?: return
        // The preference holds the inverse of notificationsMuted, so a muted user sets it to
        // false.
        fragment.appPreferences.areUserNotificationsEnabled.value =
            currentUser.run { !notificationsMuted }
        val userAttributes = UserAttributes.Builder()
            .withName(currentUser.fullName)
            .withEmail(currentUser.email)
            .withPhone(currentUser.phoneNumber)
            .build()
        Intercom.client().updateUser(userAttributes)
        fragment.reloadProfile()
    }
}
