/*
 * Navigation directions for the product-info variant of the add-to-cart action. ProductInfo is
 * required, while the Product, WardrobeItem, sticker array and callback are optional and default
 * to null. Every getArguments call builds a fresh Bundle. It writes each value under its property
 * name and picks Parcelable or Serializable from the declared class, not the runtime value.
 */
package app.navigation.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.shop.Product
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import se.velrivik.pitch.model.entities.response.shop.StickerInfo
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem
import se.velrivik.pitch.ui.fragment.shop.AddToCartCallback

data class ActionGlobalProductInfoAddToCart(
    val productInfo: ProductInfo,
    val product: Product? = null,
    val wardrobeItem: WardrobeItem? = null,
    val selectedStickers: Array<StickerInfo>? = null,
    val onItemAddedToCartCallback: AddToCartCallback? = null
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_productInfo_addToCart

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // ProductInfo must be Parcelable or Serializable; if it is neither, the
            // UnsupportedOperationException surfaces when the arguments are read, not when the
            // directions object is created.
            when {
                Parcelable::class.java.isAssignableFrom(ProductInfo::class.java) ->
                    result.putParcelable("productInfo",
                            this.productInfo as Parcelable?)
                Serializable::class.java.isAssignableFrom(ProductInfo::class.java) ->
                    result.putSerializable("productInfo",
                            this.productInfo as Serializable?)
                else -> throw UnsupportedOperationException(ProductInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Optional values use if/else instead of when, so an unsupported class just drops the
            // key, and a null value becomes a null entry.
            if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                result.putParcelable("product", this.product as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                result.putSerializable("product", this.product as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(WardrobeItem::class.java)) {
                result.putParcelable("wardrobeItem", this.wardrobeItem as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(WardrobeItem::class.java)) {
                result.putSerializable("wardrobeItem", this.wardrobeItem as Serializable?)
            }
            // Stickers default to null here, unlike the other add-to-cart action where the array
            // must be passed explicitly; null is stored as a null entry.
            result.putParcelableArray("selectedStickers", this.selectedStickers)
            if (Parcelable::class.java.isAssignableFrom(AddToCartCallback::class.java)) {
                result.putParcelable("onItemAddedToCartCallback",
                        this.onItemAddedToCartCallback as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(AddToCartCallback::class.java)) {
                result.putSerializable("onItemAddedToCartCallback",
                        this.onItemAddedToCartCallback as Serializable?)
            }
            return result
        }
}
