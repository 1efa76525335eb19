/*
 * Shows the identification screen under its title with the toolbar visible. Its
 * PhoneNumberViewModel is scoped to this fragment and created lazily the first time
 * identificationViewModel is read.
 */
package se.velrivik.pitch.ui.fragment.loyalty

import androidx.fragment.app.viewModels
import app.databinding.ViewBindingBase2
import app.loyalty.BaseViewModelFragment
import se.velrivik.pitch.kbfc.R
import app.loyalty2.PhoneNumberViewModel

class LoyaltyIdentificationFragment :
    BaseViewModelFragment<ViewBindingBase2>(R.layout.fragment_loyalty_identification) {

    override fun getToolbarTitle() = getString(R.string.loyalty_tckn_title)

    val identificationViewModel by viewModels<PhoneNumberViewModel>()

    override fun isToolbarVisible() = true
}
