/*
 * Shows one loyalty card picked by a navigation argument, with the toolbar hidden and no title.
 * When the binding is created, the cardId from the arguments goes to a fragment-scoped
 * LoyaltyCardViewModel. Its loyaltyCard data is then observed through a CardPresentationHandler
 * that is given this fragment.
 */
package se.velrivik.pitch.ui.fragment.loyalty

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.databinding.LoyaltyCardFragmentBinding
import app.loyalty.BaseViewModelFragment
import app.loyalty.CardPresentationHandler
import app.loyalty.LoyaltyCardPresentationFragmentArgs
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.observeInFragmentView
import app.loyalty2.LoyaltyCardViewModel

class LoyaltyCardPresentationFragment :
    BaseViewModelFragment<LoyaltyCardFragmentBinding>(R.layout.fragment_loyalty_card_presentation) {

    override fun getToolbarTitle() = null

    /**
     * viewModels creates this model on first read and keeps it across configuration changes for
     * this fragment only.
     */
    val cardViewModel by viewModels<LoyaltyCardViewModel>()
    private val navArgs by navArgs<LoyaltyCardPresentationFragmentArgs>()

    override fun isToolbarVisible(): Boolean {
        return false
    }

    override fun onBindingCreated(binding: LoyaltyCardFragmentBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The fetch is requested before the observer is attached, and runs again each time the
        // binding is recreated.
        cardViewModel.fetchCardInfo(navArgs.cardId)

        cardViewModel.loyaltyCard.observeInFragmentView(
            this,
            CardPresentationHandler(this)
        )
    }
}
