/*
 * Rebuilds the settings list for a user and posts it to the fragment's settingsLiveData; a null
 * user posts nothing. Entries appear in the order added, and the PIN, biometrics, subscription and
 * admin entries are added only when their conditions hold.
 */
package app.profile.bindings

import app.config.flags.AlternativeAuthFlag
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.Role
import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.ui.fragment.profile.SettingsFragment
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.utils.getFlagValue

class SettingsListBuilder(private val fragment: SettingsFragment) : Function1<User?, Unit> {
    override fun invoke(user: User?) {
        user?.apply {
            mutableListOf<Setting>().apply {
                add(Setting.EditProfile(EditProfileAction(fragment)))

                add(Setting.InviteFriends(InviteFriendsAction(fragment)))
                // A null flag value counts as off, since only an exact true passes.
                if (getFlagValue(AlternativeAuthFlag) == true) {
                    // Premium accounts get change-PIN and a biometrics toggle whose state is read
                    // from isEnabled now; others get only create-PIN.
                    if (fragment.accountViewModel.isPremium) {
                        add(Setting.ManagePin(R.string.settings_change_pin, CreatePinCodeAction(fragment)))
                        add(Setting.ToggleBiometrics(
                            fragment.accountViewModel.isEnabled,
                            ToggleBiometricsAction(fragment),
                            ResetBiometricsAction(fragment)
                        ))
                    } else {
                        add(Setting.ManagePin(R.string.settings_create_pin, CreatePinNavigationHandler(fragment)))
                    }
                }

                // isGoldMember and role come from the User receiver, not from the list.
                if (isGoldMember && KbfcFlavorConfig.findWorldEntry().isSubscriptionEnabled())
                    add(Setting.ManageSubscription(ManageSubscriptionHandler(fragment)))

                add(Setting.PrivacyPolicy(PrivacyPolicyHandler(fragment)))
                add(Setting.TermsOfUse(TermsOfUseHandler(fragment)))
                add(Setting.Help(MessengerOpenAction))

                if(role == Role.ADMIN)
                    add(Setting.LoginAdmin(AdminLoginAction(fragment)))

                // postValue works off the main thread; if several posts arrive before delivery,
                // observers see only the last list.
                fragment.settingsLiveData.postValue(this)
            }
        }
    }
}
