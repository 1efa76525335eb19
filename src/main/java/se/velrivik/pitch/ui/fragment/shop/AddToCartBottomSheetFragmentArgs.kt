/*
 * Holds the five optional navigation arguments for the add-to-cart bottom sheet and converts them
 * to and from a Bundle. toBundle writes each object argument under its property name. It picks
 * putParcelable or putSerializable by checking at runtime which interface the declared type
 * implements, and it writes the sticker array as a parcelable array. fromBundle reverses this with
 * the same keys and leaves any missing key as null, so a round trip rebuilds the same values for
 * types that pass those checks.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import se.velrivik.pitch.model.entities.response.shop.Product
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import se.velrivik.pitch.model.entities.response.shop.StickerInfo
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem

data class AddToCartBottomSheetFragmentArgs(
        val product: Product? = null,
        val productInfo: ProductInfo? = null,
        val wardrobeItem: WardrobeItem? = null,
        val selectedStickers: Array<StickerInfo>? = null,
        val onItemAddedToCartCallback: AddToCartCallback? = null
) : androidx.navigation.NavArgs{
    /**
     * The casts are written unconditionally, and the isAssignableFrom checks decide at runtime
     * which branch runs; the annotation silences the warning about casts the compiler thinks
     * cannot succeed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable, and a type that implements neither is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
            // A null value is still written, so the key exists and fromBundle reads it back as
            // null.
            result.putParcelable("product", this.product as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
            result.putSerializable("product", this.product as Serializable?)
        }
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
        // No type check is needed here, because this call only compiles when StickerInfo is
        // Parcelable; a null array is stored under the key as null.
        result.putParcelableArray("selectedStickers", this.selectedStickers)
        if (Parcelable::class.java.isAssignableFrom(AddToCartCallback::class.java)) {
            result.putParcelable("onItemAddedToCartCallback", this.onItemAddedToCartCallback as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AddToCartCallback::class.java)) {
            result.putSerializable("onItemAddedToCartCallback", this.onItemAddedToCartCallback as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddToCartBottomSheetFragmentArgs {
            // Uses this class's loader so the Bundle can unmarshal the app's own Parcelable types
            // when they are read.
            bundle.classLoader = AddToCartBottomSheetFragmentArgs::class.java.classLoader
            val __product : Product?
            if (bundle.containsKey("product")) {
                if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
                        Serializable::class.java.isAssignableFrom(Product::class.java)) {
                    __product = bundle.get("product") as Product?
                } else {
                    // This is reached only when the declared type implements neither interface,
                    // and the same check guards each object argument below.
                    throw UnsupportedOperationException(Product::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum."
                    )
                }
            } else {
                __product = null
            }
            val __productInfo : ProductInfo?
            if (bundle.containsKey("productInfo")) {
                if (Parcelable::class.java.isAssignableFrom(ProductInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProductInfo::class.java)) {
                    __productInfo = bundle.get("productInfo") as ProductInfo?
                } else {
                    throw UnsupportedOperationException(ProductInfo::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum."
                    )
                }
            } else {
                __productInfo = null
            }
            val __wardrobeItem : WardrobeItem?
            if (bundle.containsKey("wardrobeItem")) {
                if (Parcelable::class.java.isAssignableFrom(WardrobeItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(WardrobeItem::class.java)) {
                    __wardrobeItem = bundle.get("wardrobeItem") as WardrobeItem?
                } else {
                    throw UnsupportedOperationException(WardrobeItem::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum."
                    )
                }
            } else {
                __wardrobeItem = null
            }
            val __selectedStickers : Array<StickerInfo>?
            if (bundle.containsKey("selectedStickers")) {
                val selectedStickersBundleArray =
                        bundle.getParcelableArray("selectedStickers")
                // The stored array can be null because toBundle writes a null sticker list under
                // the key.
                __selectedStickers = if (selectedStickersBundleArray == null) {
                    null
                } else {
                    // The array is copied into a typed array one element at a time, because
                    // getParcelableArray returns a Parcelable array that cannot be cast to
                    // Array<StickerInfo> as a whole; any element that is not a StickerInfo throws
                    // ClassCastException.
                    Array(selectedStickersBundleArray.size, { i ->
                        selectedStickersBundleArray[i] as StickerInfo
                    })
                }
            } else {
                __selectedStickers = null
            }
            val __onItemAddedToCartCallback : AddToCartCallback?
            if (bundle.containsKey("onItemAddedToCartCallback")) {
                if (Parcelable::class.java.isAssignableFrom(AddToCartCallback::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddToCartCallback::class.java)) {
                    __onItemAddedToCartCallback = bundle.get("onItemAddedToCartCallback") as
                            AddToCartCallback?
                } else {
                    throw UnsupportedOperationException(AddToCartCallback::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum."
                    )
                }
            } else {
                __onItemAddedToCartCallback = null
            }
            // The arguments are passed by position in declaration order: product, productInfo,
            // wardrobeItem, selectedStickers, then the callback.
            return AddToCartBottomSheetFragmentArgs(__product, __productInfo,
                    __wardrobeItem, __selectedStickers, __onItemAddedToCartCallback)
        }
    }
}
