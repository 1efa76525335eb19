/*
 * Carries a gift's id and transaction id as Gson reads them from JSON, and copies them through a
 * Parcel, including nested inside GiftPurchaseConfirmation's parcel.
 */
package se.velrivik.pitch.model.entities.response.giftsubscription

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GiftTransactionDetails(
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "transaction_id")
    val transactionId: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // CREATOR reads the two strings back in this order. Swapping the order on either side
            // would exchange id and transactionId without raising any error.
            writeString(id)
            writeString(transactionId)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GiftTransactionDetails> = object : Parcelable.Creator<GiftTransactionDetails> {
            override fun createFromParcel(parcel: Parcel) = GiftTransactionDetails(
                id = parcel.readString(),
                transactionId = parcel.readString()
            )

            override fun newArray(size: Int): Array<GiftTransactionDetails?> = arrayOfNulls(size)
        }
    }
}
