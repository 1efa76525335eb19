/*
 * Lists purchased gifts through a view model scoped to the activity, so other fragments in that
 * activity share its list. onCreate asks that view model to load the gifts. The layout's binding
 * reads the view model and the item binding through the two public Lazy fields.
 */
package se.velrivik.pitch.ui.fragment.giftsubscription

import actions.ObjectLambdaAdapter
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.databinding.AppBarBinding
import app.gift.PurchasedGiftsViewModel
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2
import app.subscription.gift.PurchasedGiftBindingBuilder

class PurchasedGiftsListFragment :
    BindingFragment2<AppBarBinding>(R.layout.fragment_purchased_gifts_list) {

    private val viewModel by activityViewModels<PurchasedGiftsViewModel>()

    /** The gifts view model, as the layout's binding reads it. */
    @JvmField val vmGifts = lazy { viewModel }

    private val backgroundColor = R.color.white
    override val statusBarColor: Int? get() = backgroundColor
    /**
     * A getter reads shouldShowToolbar at call time, so its declaration below is already
     * initialised whenever the base asks.
     */
    override val lightStatusBar: Boolean? get() = shouldShowToolbar
    private val shouldShowToolbar = true


    /**
     * Built the first time the binding reads it, not at construction; the click handler wraps this
     * fragment.
     */
    @JvmField val itemAdapter = lazy {
        // data binding variable ids of the item layout
        val builder = PurchasedGiftBindingBuilder(R.layout.item_purchased_gift)
        builder.setItemVariableId(66)
        builder.putExtra(140, ObjectLambdaAdapter(PurchasedGiftClickHandler(this)))
        builder.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation, so the shared list is reloaded each time
        // the fragment is created.
        viewModel.loadPurchasedGifts()
    }
}
