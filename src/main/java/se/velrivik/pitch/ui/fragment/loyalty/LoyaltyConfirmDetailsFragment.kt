/*
 * Shows the confirm-details screen under its title with the toolbar visible. When the binding is
 * created, termsAccepted from a fragment-scoped LoyaltyIdentificationViewModel is observed with
 * AcceptedHandler. Separately, nameMediator joins the first and last names from the base class's
 * viewModel.userInfo.
 */
package se.velrivik.pitch.ui.fragment.loyalty

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.databinding.LoyaltyConfirmDetailsBinding
import app.loyalty.AcceptedHandler
import app.loyalty.BaseViewModelFragment
import observers.FirstNameObserver
import observers.LastNameObserver
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.observeInFragmentView
import app.loyalty2.LoyaltyIdentificationViewModel

class LoyaltyConfirmDetailsFragment :
    BaseViewModelFragment<LoyaltyConfirmDetailsBinding>(R.layout.fragment_loyalty_confirm_details) {

    override fun getToolbarTitle() = getString(R.string.loyalty_confirm_details_title)

    val confirmDetailsViewModel by viewModels<LoyaltyIdentificationViewModel>()

    // Follows both name fields of the shared user info.
    @JvmField val nameMediator: Lazy<LiveData<*>> = lazy {
        // Nothing is built until nameMediator.value is first read. MediatorLiveData only forwards
        // from its sources while it has an active observer. Each name observer receives both the
        // mediator and this fragment.
        MediatorLiveData<Any>().apply {
            addSource(viewModel.userInfo.firstName, FirstNameObserver(this, this@LoyaltyConfirmDetailsFragment))
            addSource(viewModel.userInfo.lastName, LastNameObserver(this, this@LoyaltyConfirmDetailsFragment))
        }
    }

    override fun isToolbarVisible(): Boolean {
        return true
    }

    override fun onBindingCreated(binding: LoyaltyConfirmDetailsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // AcceptedHandler is passed as a value rather than constructed, so every instance of this
        // fragment uses the same handler object.
        confirmDetailsViewModel.termsAccepted.observeInFragmentView(this, AcceptedHandler)
    }
}
