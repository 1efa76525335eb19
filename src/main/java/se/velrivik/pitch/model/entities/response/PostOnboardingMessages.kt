/*
 * Gson reads two message lists, under check_premium_messages and post_premium_messages, into this
 * class; each Message carries contact details, text, an order number and a Reaction.Type.
 */
package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.model.entities.response.onboarding.Reaction
import java.util.Date

data class PostOnboardingMessages(
    @SerializedName("check_premium_messages")
    val checkPremiumMessages: List<Message>,

    @SerializedName("post_premium_messages")
    val postPremiumMessages: List<Message>
) {
    /**
     * Only order and type are declared non-null; id, timestamp, avatar URLs, contact name and text
     * may each be absent.
     */
    data class Message(
        @SerializedName("contact_avatar_url")
        val contactAvatarUrl: String?,

        @SerializedName("contact_avatar_url_corrected")
        val contactAvatarUrlCorrected: String?,

        @SerializedName("contact_name")
        val contactName: String?,

        @SerializedName("id")
        val id: Int?,

        @SerializedName("inserted_at")
        val insertedAt: Date?,

        @SerializedName("order")
        val order: Int,

        @SerializedName("text")
        val text: String?,

        @SerializedName("type")
        val type: Reaction.Type
    )
}
