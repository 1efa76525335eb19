/*
 * Shows a full-screen purchase error whose message comes from the navigation arguments and whose
 * background colour is resolved on attach.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import androidx.navigation.fragment.navArgs
import app.databinding.CardItemBinding
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BaseFullscreenFragment
import se.velrivik.pitch.utils.NavigationUtils
import app.shop.cart.ShopErrorPurchaseFragmentArgs

class ShopErrorPurchaseFragment : BaseFullscreenFragment<CardItemBinding>(R.layout.shop_error_purchase_fragment) {
    override val canNavigateBack: Boolean = true

    private val args: ShopErrorPurchaseFragmentArgs by navArgs()

    /**
     * Lazy, so the arguments are read on first use by the binding rather than at construction,
     * when they may not be set yet.
     */
    @JvmField val error = lazy {
        args.errorMessage
    }

    /** The screen's background colour, which the binding applies to the root: the shop's grey. */
    @JvmField val backgroundColor = androidx.lifecycle.MutableLiveData<Int>()

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Set in onAttach because reading a colour resource needs a context.
        backgroundColor.value = androidx.core.content.ContextCompat.getColor(context, R.color.gray_screen_background)
    }

    override fun onStart() {
        super.onStart()
        // Hides the soft keyboard each time the screen starts, provided the view exists.
        view?.let { NavigationUtils.hideKeyboard(it) }
    }
}
