/*
 * Models a user's reply to an onboarding step as one of five sealed variants, each turning itself
 * into an Answer for display. Birthday, Player and UserName also implement JsonPayloadHolder and
 * rebuild their JSON on every read. Text and Selection carry no JSON body.
 */
package se.velrivik.pitch.model.entities.onboarding

import com.google.gson.JsonObject
import se.velrivik.pitch.model.entities.chat.OnboardingPlayer
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.utils.addProperties
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

sealed class OnboardingStepAnswerPayload : StepAnswerPayload<Step, Answer> {

    data class Text(
        val text: String,
        val answerId: String,
    ) : OnboardingStepAnswerPayload() {
        override fun getAsAnswerForDisplay(step: Step) = Answer.makeLocal(
            text,
            step,
            answerId,
            text
        )
    }

    data class Birthday(
        val date: Date,
        val birthdayMatchName : String,
        val dateFormat : SimpleDateFormat,
        val answerId: String,
    ) : OnboardingStepAnswerPayload(), JsonPayloadHolder {
        /**
         * This is a getter, so each read builds a new JsonObject. The birthday uses the
         * caller-supplied dateFormat, which may differ from the display format.
         */
        override val jsonObject: JsonObject get() = JsonObject().apply {
            addProperties(*arrayOf(
                "birthday" to dateFormat.format(date),
                "player_name" to birthdayMatchName
            ))
        }

        /**
         * Both strings use a fixed year-month-day pattern in Locale.ROOT, independent of
         * dateFormat and the device locale.
         */
        override fun getAsAnswerForDisplay(step: Step) = Answer.makeLocal(
            SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).run { format(date) },
            step,
            answerId,
            SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).run { format(date) }
        )
    }

    data class Player(
        val player: OnboardingPlayer,
        val answerId: String,
    ) : OnboardingStepAnswerPayload(), JsonPayloadHolder {
            override val jsonObject: JsonObject get() = JsonObject().apply {
                addProperties(*arrayOf(
                    "favorite_player_id" to player.id
                ))
            }

        /**
         * Shows the full name but passes the player id as the final argument, where the other
         * variants repeat the text.
         */
        override fun getAsAnswerForDisplay(step: Step) = Answer.makeLocal(
            player.fullName,
            step,
            answerId,
            player.id
        )
    }

    data class UserName(
        val firstName : String,
        val answer : Answer,
    ) : OnboardingStepAnswerPayload(), JsonPayloadHolder {
        override val jsonObject: JsonObject get() = JsonObject().apply {
            addProperties(*arrayOf(
                "first_name" to firstName
            ))
        }

        /**
         * Only the id comes from the stored answer; its text is replaced by firstName.
         */
        override fun getAsAnswerForDisplay(step: Step) = Answer.makeLocal(
            firstName,
            step,
            answer.id,
            firstName
        )
    }

    data class Selection(
        val selectedOption: Answer,
        val overrideLocalText: String? = null,
    ) : OnboardingStepAnswerPayload() {
        /**
         * Keeps the chosen option's fields except text, which falls back to the option's own text
         * without an override, and createdAt, stamped with the current time.
         */
        override fun getAsAnswerForDisplay(step: Step): Answer {
            return selectedOption.copy(
                text = overrideLocalText ?: selectedOption.text,
                createdAt = Date()
            )
        }
    }
}
