/*
 * Carries a product picked for the cart, with its quantity and optional size, across Android
 * parcels. writeToParcel writes the product, the quantity, a 0/1 flag and then the size only when
 * the flag is 1. createFromParcel must read these back in exactly that order, because a Parcel is
 * read sequentially.
 */
package se.velrivik.pitch.model.entities.shop

import android.os.Parcel
import android.os.Parcelable

import se.velrivik.pitch.model.entities.response.shop.Product
import se.velrivik.pitch.model.entities.response.shop.ProductSize

data class AddToCartResult(
        val product : Product,
        val selectedQuantity : Int,
        val selectedSize : ProductSize?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        product.writeToParcel(parcel, flags)
        parcel.writeInt(selectedQuantity)
        // A leading 0/1 marks whether a size follows
        if(selectedSize == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            selectedSize.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddToCartResult> {
        override fun createFromParcel(parcel: Parcel): AddToCartResult {
            // Kotlin evaluates arguments left to right, so the product is read first, then the
            // quantity, then the flag. A flag of 0 gives a null size and reads nothing further.
            return AddToCartResult(
                    Product.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt().let { if (it == 0) null else ProductSize.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<AddToCartResult?> {
            return arrayOfNulls(size)
        }
    }

}
