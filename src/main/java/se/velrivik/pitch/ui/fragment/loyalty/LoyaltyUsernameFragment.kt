/*
 * Prefills the username screen, shown under the confirm-details title with the toolbar visible.
 * When the binding is created, the firstName and lastName of a fragment-scoped LoyaltyViewModel
 * are copied from the base class's viewModel.userInfo.
 */
package se.velrivik.pitch.ui.fragment.loyalty

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.databinding.LoyaltyUsernameBinding
import app.loyalty.BaseViewModelFragment
import se.velrivik.pitch.kbfc.R
import app.loyalty2.LoyaltyViewModel

class LoyaltyUsernameFragment :
    BaseViewModelFragment<LoyaltyUsernameBinding>(R.layout.fragment_loyalty_username) {

    override fun getToolbarTitle() = getString(R.string.loyalty_confirm_details_title)

    val usernameViewModel by viewModels<LoyaltyViewModel>()


    override fun isToolbarVisible(): Boolean {
        return true
    }

    override fun onBindingCreated(binding: LoyaltyUsernameBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        with(usernameViewModel) {
            // postValue hands the value to the main thread later instead of setting it at once. A
            // missing name becomes an empty string, so these fields never receive null.
            firstName.postValue(viewModel.userInfo.firstName.value ?: "")
            lastName.postValue(viewModel.userInfo.lastName.value ?: "")
        }
    }
}
