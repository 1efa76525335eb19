/*
 * Navigation directions for a global add-to-cart action that carry a required Product, an optional
 * sticker array, an optional ProductInfo and WardrobeItem, and an optional AddToCartCallback.
 * getArguments writes each into a new Bundle, choosing Parcelable over Serializable from the
 * declared class. Only the Product branch throws when its type is neither; the optional values are
 * then left out without an error.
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

data class ActionGlobalProductAddToCart(
    val product: Product,
    val selectedStickers: Array<StickerInfo>?,
    val productInfo: ProductInfo? = null,
    val wardrobeItem: WardrobeItem? = null,
    val onItemAddedToCartCallback: AddToCartCallback? = null
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_product_addToCart

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Because product is non-null, a class implementing neither interface fails here with
            // UnsupportedOperationException rather than being skipped.
            when {
                Parcelable::class.java.isAssignableFrom(Product::class.java) ->
                    result.putParcelable("product",
                            this.product as Parcelable?)
                Serializable::class.java.isAssignableFrom(Product::class.java) ->
                    result.putSerializable("product",
                            this.product as Serializable?)
                else -> throw UnsupportedOperationException(Product::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The sticker array goes in as a Parcelable array with no class check; a null array is
            // stored as a null entry.
            result.putParcelableArray("selectedStickers", this.selectedStickers)
            if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java)) {
                result.putParcelable("productInfo", this.productInfo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
                result.putSerializable("productInfo", this.productInfo as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(WardrobeItem::class.java)) {
                result.putParcelable("wardrobeItem", this.wardrobeItem as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(WardrobeItem::class.java)) {
                result.putSerializable("wardrobeItem", this.wardrobeItem as Serializable?)
            }
            // The callback object is stored the same way, so it only reaches the destination if
            // its class is Parcelable or Serializable; otherwise the key is absent.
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
