/*
 * Settings screen that feeds its setting list and dialogs from the user, portal URL and admin pass
 * streams of two view models. The loyalty view model is shared with the hosting activity, while
 * the match hub view model belongs to this fragment. All observers are registered in
 * onBindingCreated against the fragment's view, and each gets a handler built with this fragment.
 */
package se.velrivik.pitch.ui.fragment.profile

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.profile.bindings.AdminPassDialogHandler
import app.profile.bindings.NavigateEnableBiometricHandler
import app.profile.bindings.OpenStripePortalHandler
import app.profile.bindings.SettingsListBuilder
import app.databinding.SettingsBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.handlers.FragmentPositiveHandler
import loyalty.LoyaltyViewModel
import matchview.MatchViewType
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.Setting
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.DialogDismissClickListener
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.utils.observeInFragmentView
import app.viewmodel2.MatchHubViewModel

class SettingsFragment : BindingFragment2<ViewDataBinding>(R.layout.fragment_settings) {

    /**
     * Activity-scoped, so other fragments of the same activity share this instance and its
     * adminPass state.
     */
    val settingsViewModel: LoyaltyViewModel by activityViewModels<LoyaltyViewModel>()
    val accountViewModel: MatchHubViewModel by viewModels<MatchHubViewModel>()

    @JvmField val settingsLiveData = MutableLiveData<List<Setting>>()

    companion object {
        @JvmField
        val NO_FLAGS = 0
    }

    @JvmField val version: String = "v1.7.30743"

    /**
     * The dialog is shown only while the fragment has a context, so a tap after detaching does
     * nothing; choosing no passes a null listener, which only dismisses.
     */
    @JvmField val logoutSetting = Setting.Logout {
        context?.let {
            // The close button is replaced by the yes button below
            MaterialAlertDialogBuilder(it)
                .setTitle(it.getString(R.string.are_you_sure_you_want_to_log_out))
                .setPositiveButton(it.getString(R.string.close), DialogDismissClickListener)
                .setPositiveButton(R.string.yes, FragmentPositiveHandler(this))
                .setNegativeButton(R.string.no, null)
                .show()
        }
    }

    override val viewEvent: MatchViewType? = MatchViewType.SettingsView

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Throws ClassCastException if the layout inflates any binding other than SettingsBinding.
        binding as SettingsBinding

        observeInFragmentView(accountViewModel.user, this, SettingsListBuilder(this))
        // The check runs and lazyPortalUrl.value is read once per view creation, so later changes
        // to either are not picked up.
        if (KbfcFlavorConfig.instance.findWorldEntry().isEnabled()) {
            observeInFragmentView(accountViewModel.lazyPortalUrl.value, this, OpenStripePortalHandler(this))
        }

        observeInFragmentView(settingsViewModel.adminPass, this, AdminPassDialogHandler(this))
        observeInFragmentView(accountViewModel.portalUrl, this, NavigateEnableBiometricHandler(this))
    }
}
