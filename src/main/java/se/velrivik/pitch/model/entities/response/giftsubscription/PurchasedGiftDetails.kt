/*
 * Describes a bought gift as Gson maps it from the server response, and shares it through
 * BaseShareItem with the gift id as the object id and the received link as an override. recipient
 * is nullable, so callers must handle a gift without one.
 */
package se.velrivik.pitch.model.entities.response.giftsubscription

import android.content.Context
import app.share.BaseShareItem
import app.share.ShareExtras
import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.billing.Gift
import java.util.Date

class PurchasedGiftDetails(
    @SerializedName("branch_link")
    val branchLink: String,
    @SerializedName(value = "duration")
    val duration: Gift.Duration,
    @SerializedName("id")
    val id: String,
    @SerializedName("inserted_at")
    val insertedAt: Date,
    @SerializedName("is_used")
    val isUsed: Boolean,
    @SerializedName("recipient")
    val recipient: Recipient?
) : BaseShareItem() {
    override val objectId: String get() = id
    override fun getLinkTextPrefix(context: Context) = ShareExtras.replaceExtras(context.getString(R.string.subscription_gift_share_message), getExtras(context))
    /**
     * Hands the received branchLink to the share base class as its link override.
     */
    override val overrideLink: String? get() = branchLink

    data class Recipient(
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("phone_number")
        val phoneNumber: String
    ) {
        /**
         * Joins the names with one space, so Ana and Berg give "Ana Berg"; an empty last name
         * leaves a trailing space.
         */
        val fullName: String get() = "$firstName $lastName"
    }
}
