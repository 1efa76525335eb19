/*
 * Presents a shop product in a bottom sheet where the user picks stickers, a player, a size and a
 * quantity, then adds the item to the cart or buys it at once. All selections live in the
 * fragment-scoped ProductViewModel, and the pickers write into its LiveData fields.
 * onBindingCreated must first supply the product, either directly from the navigation arguments or
 * by loading it by id. Both add actions call model.addToCart; its completion block dismisses the
 * sheet and reports an AddToCartResult through the optional callback argument.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import actions.ObjectConsumer
import actions.ObjectConsumerAdapter
import actions.ObjectLambdaAdapter
import app.adapter.ItemBinding
import analytics.AnalyticsContextHolder
import app.analytics.events.AddToCartEvent
import app.databinding.AddToCartSheetBinding
import app.shop.ForzaErrorHandler
import app.shop.ProductAvailabilityHandler
import app.shop.ProductSelectHandler
import app.shop.ProductViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import app.wheel.QuantityPicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.pitch.kbfc.BR
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.JerseyPlayer
import se.velrivik.pitch.model.entities.response.shop.Product
import se.velrivik.pitch.model.entities.response.shop.ProductSize
import se.velrivik.pitch.model.entities.response.shop.StickerInfo
import se.velrivik.pitch.model.entities.shop.AddToCartResult
import se.velrivik.pitch.utils.BaseBindingBottomSheetFragment
import se.velrivik.pitch.utils.hideKeyboard
import se.velrivik.pitch.utils.navigateTo
import se.velrivik.pitch.utils.observeInFragmentView

class AddToCartBottomSheetFragment :
    BaseBindingBottomSheetFragment<AddToCartSheetBinding>(R.layout.add_to_cart_bottom_sheet_fragment) {

    /**
     * Scoped to this fragment, so the selections last only as long as the sheet.
     */
    val model: ProductViewModel by viewModels()

    private val args: AddToCartBottomSheetFragmentArgs by navArgs()

    /**
     * Lazy because it reads viewLifecycleOwner, which exists only once the view has been created;
     * building it earlier would throw.
     */
    val stickersItemBinding: ItemBinding<StickerInfo> by lazy {
        ItemBinding.builder<StickerInfo>(R.layout.shop_item_customization_sticker)
            .setLifecycleOwner(viewLifecycleOwner)
            .setItemVariableId(BR.item)
            .putExtra(BR.selectedStickers, model.selectedStickers)
            .putExtra(
                BR.onSelectedListener,
                ObjectLambdaAdapter<StickerInfo> {
                    // Copies the current set, or starts an empty one, so a new Set instance is
                    // posted; adding a sticker that is already selected leaves the set unchanged.
                    val states = model.selectedStickers.value?.toMutableSet() ?: mutableSetOf()
                    states.add(it)
                    model.selectedStickers.postValue(states)
                }
            )
            .putExtra(
                BR.onUnselectedListener,
                ObjectLambdaAdapter<StickerInfo> {
                    // Mirrors the select listener; removing a sticker that is not present posts an
                    // equal copy.
                    val states = model.selectedStickers.value?.toMutableSet() ?: mutableSetOf()
                    states.remove(it)
                    model.selectedStickers.postValue(states)
                }
            )
            .build()
    }

    /**
     * Passes the chosen player straight into the formatter's playerSelection LiveData.
     */
    val onPlayerSelectionListener: ObjectConsumer<JerseyPlayer> by lazy {
        ObjectConsumerAdapter<JerseyPlayer> {
            model.productFormatter.playerSelection.postValue(it)
        }
    }

    /**
     * The parameters are used only to build the result; the completion runs after addToCart and
     * tracks the analytics event after dismissing.
     */
    fun onAddToCartClicked(product: Product, quantity: Int, size: ProductSize?) {
        model.runIfLoggedIn {
            model.addToCart {
                dismiss()
                AnalyticsContextHolder.track(AddToCartEvent())
                args.onItemAddedToCartCallback?.send(
                    AddToCartResult(product, quantity, size)
                )
            }
        }
    }

    /**
     * Same flow as onAddToCartClicked, but it opens the cart before sending the result.
     */
    fun onBuyNowClicked(product: Product, quantity: Int, size: ProductSize?) {
        model.runIfLoggedIn {
            model.addToCart {
                dismiss()
                findNavController().navigateTo(AddToCartBottomSheetFragmentDirections.actionShopItemToCart())
                args.onItemAddedToCartCallback?.send(
                    AddToCartResult(product, quantity, size)
                )
            }
        }
    }

    fun pickQuantity() {
        // The list runs from 1 to the stock: a stock of 3 gives [1, 2, 3], and a null stock gives
        // 0 and an empty list.
        val quantity = model.stockQuantity.value ?: 0
        val context = requireContext()
        val dialog = BottomSheetDialog(context, R.style.AppTheme_BottomSheet_Dialog)
        val picker = QuantityPicker(requireContext())
        // The argument only presizes the list; addAll fills it.
        val data = ArrayList<Int>(quantity)
        data.addAll(1..quantity)
        picker.setData(data)
        model.quantity.value?.let {
            // A current quantity that is absent from the list yields indexOf -1, which is passed
            // to the picker.
            picker.setSelectedItemPosition(data.indexOf(it))
        }
        picker.setItemSelectedListener { item ->
            if (item in data.indices) {
                model.quantity.postValue(data[item])
            }
            dialog.dismiss()
        }
        dialog.setContentView(picker)
        dialog.show()
    }

    fun pickSize() {
        // Does nothing until a product has been set or loaded.
        val product = model.product.value ?: return
        val context = requireContext()
        val dialog = BottomSheetDialog(context, R.style.AppTheme_BottomSheet_Dialog)
        val picker = QuantityPicker(requireContext())
        val data = product.sizes.map { it.value }
        picker.setData(data)
        // Preselect the current size, or the last one when it isn't listed
        val index = data.indexOfFirst { it == model.selectedSize.value?.value }
        // With sizes S, M, L and M selected the index is 1; with no match it falls back to 2, the
        // last entry.
        picker.setSelectedItemPosition(if (index != -1) index else data.size - 1)
        picker.setItemSelectedListener { item ->
            val size = product.sizes[item]
            // A null quantity becomes 1; a quantity of 5 with a stockQty of 3 is clamped to 3;
            // otherwise it is kept.
            model.quantity.value.let { quantity ->
                if (quantity == null)
                    model.quantity.postValue(1)
                else if (quantity > size.stockQty) {
                    model.quantity.postValue(size.stockQty)
                }
            }
            model.selectedSize.postValue(size)
            // Updating the stock makes the next pickQuantity offer 1..stockQty for this size.
            model.stockQuantity.postValue(size.stockQty)
            dialog.dismiss()
        }
        dialog.setContentView(picker)
        dialog.show()
    }

    override fun onBindingCreated(binding: AddToCartSheetBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // Exposes the fragment to the layout so its bindings can call the click and picker
        // methods.
        binding.fragment = this
        // Preselects any stickers passed in the arguments.
        args.selectedStickers?.toSet()?.let {
            model.selectedStickers.postValue(it)
        }
        val product = args.product
        val productInfo = args.productInfo
        val wardrobeItem = args.wardrobeItem
        // The product comes either directly or is loaded by id from one of the other arguments
        when {
            product != null -> model.setProduct(product)
            productInfo != null -> {
                // Loading is raised before the request; both handlers receive the model.
                model.loading.postValue(true)
                // Stored under the key "product" in the model.
                model.setDisposable(
                    "product",
                    model.shopRepository.api.getProduct(productInfo.id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            ForzaErrorHandler(model),
                            ProductSelectHandler(model)
                        )
                )
            }
            // Items from the wardrobe are loaded by productId and handled by
            // ProductAvailabilityHandler instead of ProductSelectHandler.
            wardrobeItem != null -> {
                model.loading.postValue(true)
                model.setDisposable(
                    "product",
                    model.shopRepository.api.getProduct(wardrobeItem.productId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            ForzaErrorHandler(model),
                            ProductAvailabilityHandler(model)
                        )
                )
            }
            else -> {
                // Thrown when none of the three arguments is supplied.
                throw IllegalArgumentException("Product or ProductInfo or WardrobeItem is obligatory to pick the product")
            }
        }
        // The done event closes the sheet, and a message event hides the keyboard while the view
        // exists.
        model.doneEvent.observeInFragmentView(this) {
            dismiss()
        }
        model.messageEvent.observeInFragmentView(this) {
            view?.run { hideKeyboard(this) }
        }
    }
}
