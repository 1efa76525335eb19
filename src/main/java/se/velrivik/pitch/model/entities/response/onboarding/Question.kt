/*
 * Models a question that Gson deserializes or that is built with a transient ChatStep. Contact and
 * keyboard come from the chat step when one is present, and from the serialized fields otherwise.
 */
package se.velrivik.pitch.model.entities.response.onboarding

import androidx.lifecycle.LiveData
import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.chat.response.ChatStep
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboard
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.mapLiveData
import java.util.Date

data class Question(
        @SerializedName("id")
        override val id: String?,
        @SerializedName(value = "text")
        override val text: String?,
        @SerializedName(value = "type")
        val type: Reaction.Type? = null,
        @SerializedName(value = "image_url")
        val imageUrl: String?,
        @SerializedName(value = "created_at")
        val createdAt: Date? = null,
        @Transient
        val chatStep: ChatStep? = null,
        @SerializedName(value = "contact_name")
        private val mContactName: String? = null,
        @SerializedName(value = "contact_avatar_url")
        private val mContactAvatarUrl: String? = null,
        @SerializedName("step")
        val step: Step? = null,
        override val premium: Boolean = false
) : Reaction {
    //blur non-empty text messages the current user has no access to
    val shouldBlurText: LiveData<Boolean> = premiumValidator.mapLiveData { lockContent ->
        !lockContent && !text.isNullOrBlank() && type == Reaction.Type.TEXT
    }

    /**
     * chatStep is transient, so questions parsed from JSON have no keyboard.
     */
    val keyboard: ChatKeyboard?
        get() = chatStep?.getKeyboard()

    val expiresAt: Date?
        get() = null

    /**
     * Prefers the chat step's contact and falls back to the serialized avatar URL.
     */
    val opponentAvatarUrl: String?
        get() = chatStep?.contact?.imageUrl ?: mContactAvatarUrl

    val opponentName: String?
        get() = chatStep?.contact?.getName() ?: mContactName

    /**
     * Emits true when the item is not premium or the current user is a gold member, and a null
     * user counts as not gold. Each access maps a new LiveData, and shouldBlurText keeps the one
     * made at construction.
     */
    val premiumValidator: LiveData<Boolean>
        get() = CurrentUser.userLiveData.mapLiveData { user ->
            !premium || (premium && user?.isGoldMember ?: false)
        }

    /**
     * For the terms and privacy steps, each bare <a> gets an href to that flavor URL, so "Read
     * <a>terms</a>" gains a link. Other steps return the text unchanged.
     */
    val textFillLinks: String?
        get() = when (step){
            Step.ACCEPT_TERMS_CONDITIONS -> text?.replace("<a>", "<a href=\"" + FlavorConfig.links().termsUrl() + "\">")
            Step.ACCEPT_PRIVACY_POLICY -> text?.replace("<a>", "<a href=\"" + FlavorConfig.links().privacyPolicyUrl() + "\">")
            else -> text
        }
}
