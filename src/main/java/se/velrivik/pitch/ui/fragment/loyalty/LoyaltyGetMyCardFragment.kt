/*
 * Shows the get-my-card layout with no toolbar or title. Its LoyaltyCreateViewModel comes from
 * activityViewModels, so it is the host activity's instance and is shared with other fragments
 * that ask for that type.
 */
package se.velrivik.pitch.ui.fragment.loyalty

import androidx.fragment.app.activityViewModels
import app.databinding.CardItemBinding
import app.loyalty.BaseViewModelFragment
import se.velrivik.pitch.kbfc.R
import app.loyalty2.LoyaltyCreateViewModel

class LoyaltyGetMyCardFragment :
    BaseViewModelFragment<CardItemBinding>(R.layout.fragment_loyalty_get_my_card) {

    override fun getToolbarTitle() = null

    private val getMyCardViewModel by activityViewModels<LoyaltyCreateViewModel>()

    override fun isToolbarVisible(): Boolean {
        return false
    }
}
