/*
 * Holds one subscription record that Gson fills from JSON through the SerializedName keys, and
 * that can be passed between Android components as a Parcelable. writeToParcel writes the fields
 * in constructor order, and CREATOR.createFromParcel reads them back in exactly that order, so the
 * two must always change together. firebaseProductId derives a period code from productId alone.
 */
package se.velrivik.pitch.model.entities.response

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

data class ActiveSubscription constructor(
    @SerializedName("active"          ) val isActive: Boolean,
    @SerializedName("ends_at"         ) val endsAt: Date?,
    @SerializedName("id"              ) val id: Long,
    @SerializedName("inserted_at"     ) val insertedAt: Date?,
    @SerializedName("product_id"      ) val productId: String,
    @SerializedName("recurring"       ) val isRecurring: Boolean,
    @SerializedName("starts_at"       ) val startsAt: Date?,
    @SerializedName("transaction_id"  ) val transactionId: String?,
    @SerializedName("updated_at"      ) val updatedAt: Date?,
    @SerializedName("user_id"         ) val userId: Long,
    @SerializedName("verified"        ) val isVerified: Boolean) : Parcelable {

    // Maps the product id to its subscription period code, or "" if unknown.
    val firebaseProductId: String get() {
        // Matching is exact and case-sensitive, and two ids can share a code:
        // "subscription.1month" and "bif_monthly" both give "1m".
        return when (productId) {
            "subscription.1month"    -> "1m"
            "subscription.6month"    -> "6m"
            "subscription.12months"  -> "12m"
            "bif_monthly"            -> "1m"
            "bif_yearly"             -> "12m"
            else                     -> ""
        }
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are written as 1 or 0 and read back with != 0, so any nonzero int reads as
        // true.
        out.writeInt(if (isActive) 1 else 0)
        // A null Date passes through writeSerializable and comes back as null after the cast to
        // Date?.
        out.writeSerializable(endsAt)
        out.writeLong(id)
        out.writeSerializable(insertedAt)
        out.writeString(productId)
        out.writeInt(if (isRecurring) 1 else 0)
        out.writeSerializable(startsAt)
        // transactionId may be null, and writeString accepts that.
        out.writeString(transactionId)
        out.writeSerializable(updatedAt)
        out.writeLong(userId)
        out.writeInt(if (isVerified) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ActiveSubscription> = object: Parcelable.Creator<ActiveSubscription> {

            override fun createFromParcel(parcel: Parcel): ActiveSubscription {

                // Each read must match the write order, because one wrong step shifts every later
                // field. The !! on productId throws if a null string was read.
                return ActiveSubscription(
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Date?,
                    parcel.readLong(),
                    parcel.readSerializable() as Date?,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Date?,
                    parcel.readString(),
                    parcel.readSerializable() as Date?,
                    parcel.readLong(),
                    parcel.readInt() != 0
                )
            }

            // Gives a null-filled array of the requested size for unparceling arrays.
            override fun newArray(size: Int): Array<ActiveSubscription?> {
                return arrayOfNulls(size)
            }
        }
    }
}
