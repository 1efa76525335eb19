package se.velrivik.pitch.model.entities.response

import qc.b_2
import se.velrivik.pitch.model.entities.response.onboarding.Reaction
import java.util.Date

/**
 * Both lists are non-null. A missing group must be an empty list, not null.
 */
data class PostOnboardingMessages(
    @b_2("check_premium_messages")
    val checkPremiumMessages: List<Message>,

    @b_2("post_premium_messages")
    val postPremiumMessages: List<Message>
) {
    /**
     * Only order and type are non-null, so every message has a position and a reaction type. All
     * other fields may be missing.
     */
    data class Message(
        @b_2("contact_avatar_url")
        val contactAvatarUrl: String?,

        @b_2("contact_avatar_url_corrected")
        val contactAvatarUrlCorrected: String?,

        @b_2("contact_name")
        val contactName: String?,

        @b_2("id")
        val id: Int?,

        @b_2("inserted_at")
        val insertedAt: Date?,

        @b_2("order")
        val order: Int,

        @b_2("text")
        val text: String?,

        @b_2("type")
        val type: Reaction.Type
    )
}
