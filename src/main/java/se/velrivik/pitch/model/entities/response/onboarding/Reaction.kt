/*
 * Defines the shared id, text and premium shape of chat items, and the Type enum that maps JSON
 * type strings.
 */
package se.velrivik.pitch.model.entities.response.onboarding

import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.model.entities.chat.response.ChatStep

interface Reaction {
    val id: String?

    val text: String?

    val premium: Boolean

    enum class Type {
        @SerializedName("text")
        TEXT,
        @SerializedName("service")
        SERVICE,
        @SerializedName("answer")
        ANSWER,
        @SerializedName("image")
        IMAGE,
        @SerializedName("timer")
        TIMER,
        NO_MESSAGE;

        companion object {
            /**
             * The checks run in order, so a listed service step is SERVICE even when it has a
             * message. ANSWER and TIMER are never returned.
             */
            fun fromChatStep(chatStep: ChatStep): Type {
                return when {
                    ChatStep.serviceMessageId.contains(chatStep.stepId) -> SERVICE
                    chatStep.message != null -> TEXT
                    chatStep.imageUrl != null -> IMAGE
                    else -> NO_MESSAGE
                }
            }
        }
    }
}
