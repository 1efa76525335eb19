/*
 * Shows one shop product. The product id from the navigation arguments goes to a fragment-scoped
 * ProductViewModel2, which loads and refreshes as soon as the binding exists. Four adapters feed
 * the layout, each built lazily on first use: product cards, stickers, product images and a help
 * action. Each one is wired to small action objects that call back into this fragment. The view
 * model's event streams are then observed through handler objects, and navigateToCart and
 * navigateToPremium move to other screens.
 */
package se.velrivik.pitch.ui.fragment.shop

import com.stfalcon.imageviewer.StfalconImageViewer
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import actions.NoArgCallbackAdapter
import actions.ObjectConsumerAdapter
import actions.ObjectLambdaAdapter
import actions.ViewObjectBinderAdapter
import app.databinding.ShopItemDetailsBinding
import se.velrivik.pitch.utils.navigateTo
import app.navigation.directions.ActionGlobalGoPremium
import se.velrivik.pitch.analytics.taxonomy.subscription.SubscriptionSourceView
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BaseFullscreenFragment
import se.velrivik.pitch.utils.observeInFragment
import se.velrivik.pitch.utils.observeInFragmentView
import app.shop.ProductViewModel2

class ShopItemDetailsFragment : BaseFullscreenFragment<ShopItemDetailsBinding>(R.layout.fragment_shop_item_details) {
    private val showBottomBar = true
    val viewModel by viewModels<ProductViewModel2>()
    private val navArgs by navArgs<ShopItemDetailsFragmentArgs>()
    /**
     * These adapters are lazy so viewLifecycleOwner is read only on first use. Reading it before
     * the fragment's view exists throws, so the adapters must not be touched earlier.
     */
    val productCardAdapter by lazy {
        val builder = ProductItemBuilder(R.layout.shop_item_product_card)
        builder.setLifecycleOwner(viewLifecycleOwner)
        builder.setItemVariableId(165)
        // Extras map binding variable ids to the callbacks the card layout calls.
        builder.putExtra(118, ViewObjectBinderAdapter(ShopItemOpenAction(this)))
        builder.putExtra(134, ViewObjectBinderAdapter(ShopItemDetailsNavigator(this)))
        builder.putExtra(94, NoArgCallbackAdapter(ShopItemDetailsReloadAction(this)))
        builder.build()
    }
    val stickerAdapter by lazy {
        val builder = StickerItemBuilder(R.layout.shop_item_customization_sticker)
        builder.setLifecycleOwner(viewLifecycleOwner)
        builder.setItemVariableId(66)
        builder.putExtra(178, viewModel.selectedStickers)
        builder.putExtra(138, ObjectLambdaAdapter(StickerAddAction(this)))
        builder.putExtra(91, ObjectLambdaAdapter(StickerRemoveAction(this)))
        builder.build()
    }
    val imageAdapter by lazy {
        val builder = ItemBindingBuilder(R.layout.item_product_image)
        builder.setLifecycleOwner(viewLifecycleOwner)
        builder.setItemVariableId(196)
        // The receiver is the tapped view, and it is cast to ImageView, so image_view in the row
        // layout must be an ImageView.
        builder.setOnItemClickListener(R.id.image_view) { imageUrl ->
            val imageView = this as ImageView
            val context = requireContext()
            // Opens the full screen image viewer at the tapped image
            val position = viewModel.productImageUrls.indexOf(imageUrl)
            if (!viewModel.productImageUrls.isEmpty()) {
                StfalconImageViewer.Builder(context, viewModel.productImageUrls, ProductImageLoader)
                    .withTransitionFrom(imageView)
                    .withStartPosition(position)
                    .show()
            } else {
                Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.")
            }
        }.build()
    }
    val helpAdapter by lazy {
        ObjectConsumerAdapter(PlayerSelectedAction(this))
    }

    /**
     * This is always true here, because showBottomBar is a constant.
     */
    override val lightStatusBar: Boolean? get() = showBottomBar

    fun navigateToPremium() {
        val premiumPath = SubscriptionSourceView.SHOP
        findNavController().navigate(ActionGlobalGoPremium(premiumPath))
    }

    override fun onBindingCreated(binding: ShopItemDetailsBinding, savedInstanceState: Bundle?) {
        val productId = navArgs.productId
        viewModel.productId = productId
        // The previous details are cleared first. postValue applies the change later on the main
        // thread, not immediately.
        viewModel.productDetails.postValue(null)
        viewModel.loadProduct(productId)
        viewModel.refresh()
        viewModel.submitEvents.observeInFragmentView(this, ShopItemDetailsBooleanHandler(this))
        viewModel.navigationEvents.observeInFragmentView(this, ShopItemDetailsEventHandler(this))
        viewModel.stickerEvents.observeInFragmentView(this, ShopItemDetailsUpdateHandler(this))
        // Unlike the other streams, the throttler is observed against the fragment rather than its
        // view.
        viewModel.throttler.observeInFragment(this, ItemDetailsHideKeyboard(this))
        viewModel.product.observeInFragmentView(this, ViewItemAnalyticsLogger(this))
    }

    /** Opens the cart from the product details (after adding to it, or the cart action). */
    fun navigateToCart() = navigateToCart(this)

    companion object {
        // JvmStatic lets Java code call this as a static method on the fragment class.
        @JvmStatic
        fun navigateToCart(fragment: ShopItemDetailsFragment) {
            navigateTo(R.id.action_shop_item_to_cart, fragment.findNavController())
        }
    }

}
