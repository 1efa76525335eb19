package se.velrivik.pitch.model.entities.response.giftsubscription

import android.content.Context
import app.share.BaseShareItem
import app.share.ShareExtras
import qc.b_2
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.billing.Gift
import java.util.Date

/**
 * This is a plain class, not a data class, so two instances with equal fields are still unequal.
 */
class PurchasedGiftDetails(
    @b_2("branch_link")
    val branchLink: String,
    @b_2(value = "duration")
    val duration: Gift.Duration,
    @b_2("id")
    val id: String,
    @b_2("inserted_at")
    val insertedAt: Date,
    @b_2("is_used")
    val isUsed: Boolean,
    @b_2("recipient")
    val recipient: Recipient?
) : BaseShareItem() {
    override val objectId: String get() = id
    override fun getLinkTextPrefix(context: Context) = ShareExtras.replaceExtras(context.getString(R.string.subscription_gift_share_message), getExtras(context))
    /**
     * The server's branch_link is returned as the override link unchanged.
     */
    override val overrideLink: String? get() = branchLink

    data class Recipient(
        @b_2("first_name")
        val firstName: String,
        @b_2("last_name")
        val lastName: String,
        @b_2("id")
        val id: String,
        @b_2("phone_number")
        val phoneNumber: String
    ) {
        /**
         * Joined with a single space. An empty last name leaves a trailing space, as in "Anna ".
         */
        val fullName: String get() = "$firstName $lastName"
    }
}
