/*
 * Gson-mapped chat message from the onboarding and SMA flows whose id resolves to a Step value,
 * which supplies the keyboard and tags the answer options. Each step holds mutable answer state
 * that answer and clearAnswer change. Setting an answer hides the keyboard returned by getKeyboard
 * and adds the answer to what getReactions yields. getReactions turns the step into at most two
 * Reaction items, the question and then the chosen answer. The companion supplies fixed SMA mock
 * steps.
 */
package se.velrivik.pitch.model.entities.chat.response

import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboard
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Question
import se.velrivik.pitch.model.entities.response.onboarding.Reaction
import se.velrivik.pitch.model.entities.response.onboarding.Step
import java.util.Date

data class ChatStep(

        @SerializedName("actor") val contact: Contact?,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("message") val message: String?,
        @SerializedName("sent_at") val createdAt: Long?,
        @SerializedName("selected_answer") private var selectedAnswer: Answer?,
        @SerializedName("answer_options") val answerOptions: List<Answer>,
        @SerializedName("id") val stepId: String,
        val active: Boolean = false,
        val currentStepNumber: Int = 0,
        val totalSteps: Int = 0
) {

    data class Contact(
            @SerializedName("first_name") val firstName: String?,
            @SerializedName("last_name") val lastName: String?,
            @SerializedName("avatar_url") val imageUrl: String?
    ) {
        /**
         * Joins both names with one space.
         */
        fun getName() = "$firstName $lastName"
    }

    /** the [Step] that [stepId] names; null when it names none */
    val step: Step?
        @JvmName("stepOrNull") get() = getStep()

    /**
     * Wraps sent_at in a Date, read as epoch milliseconds as Date(Long) expects; a null value
     * stays null.
     */
    val createdAtDate: Date?
        get() = createdAt?.let {
            Date(it)
        }

    /**
     * Each option is copied with this step and its id attached, so the options carry this step's
     * identity.
     */
    private val stepAnswerOptions: List<Answer>
        get() = answerOptions.map {
            it.copy(step = step, stepId = stepId)
        }

    fun getSelectedAnswer(): Answer? = selectedAnswer

    /**
     * Yields zero to two items in order: first a Question for the message unless fromChatStep
     * reports NO_MESSAGE, then the selected answer unless its type is VOID. A null answer passes
     * the VOID test, but the safe call gives null and filterNotNull drops it. The kept answer has
     * its createdAt set in place to this step's date, which alters the stored object.
     */
    fun getReactions(): List<Reaction> {
        return listOf(
            if (Reaction.Type.fromChatStep(this) != Reaction.Type.NO_MESSAGE) Question(
                id = stepId,
                text = message,
                type = Reaction.Type.fromChatStep(this),
                imageUrl = imageUrl,
                createdAt = createdAtDate,
                chatStep = this,
                step = step
            ) else null,
            if (selectedAnswer?.type != Answer.Type.VOID) selectedAnswer?.apply {
                this.createdAt = createdAtDate
            } else null
        ).filterNotNull()
    }

    fun answer(answer: Answer) {
        // Once an answer is set, getKeyboard returns null and getReactions includes the answer.
        this.selectedAnswer = answer
    }

    fun clearAnswer() {
        // Restores the keyboard and removes the answer from the reactions.
        this.selectedAnswer = null
    }

    fun getKeyboard(): ChatKeyboard? {
        // An answered step shows no keyboard
        if (selectedAnswer != null) return null
        // Null when the id maps to no step or that step has no keyboard; otherwise the step's
        // keyboard receives this step's tagged options before it is returned.
        return step?.stepKeyboard?.apply {
            setupAnswerOptions(this@ChatStep.stepAnswerOptions)
        }
    }

    fun getStep(): Step? {
        // Fixed mapping from server step ids to Step values. Any other id gives null, which makes
        // step, the keyboard and the options' step null.
        return when (stepId) {
            "onboarding_phone_number" -> Step.INPUT_PHONE_NUMBER
            "onboarding_validate_otp_code" -> Step.INPUT_OTP_NUMBER
            "onboarding_privacy_policy" -> Step.ACCEPT_PRIVACY_POLICY
            "onboarding_toc" -> Step.ACCEPT_TERMS_CONDITIONS
            "onboarding_allow_updates" -> Step.ALLOW_CLUB_UPDATES
            "onboarding_choose_favorite_player" -> Step.SELECT_FAVORITE_PLAYER
            "onboarding_welcome_image" -> Step.WELCOME
            "onboarding_add_first_name" -> Step.INPUT_USER_NAME
            "onboarding_select_birthday" -> Step.SELECT_BIRTHDAY
            "onboarding_ready_render" -> Step.ONBOARDING_COMPLETE
            "onboarding_add_last_name" -> Step.INPUT_USER_SURNAME
            "onboarding_select_jersey" -> Step.SELECT_JERSEY
            "onboarding_email" -> Step.INPUT_EMAIL
            "sma_attach" -> Step.SELECT_TYPE
            else -> null
        }
    }

    companion object {
        /**
         * Three ids; getStep also maps sma_attach to SELECT_TYPE.
         */
        val serviceMessageId = listOf(
            "onboarding_service_message_invited",
            "onboarding_service_message_trainer_left",
            "sma_attach"
        )

        /**
         * Two plain SMA intro messages with no answer options.
         */
        fun mockSmaInitStepHistory(): List<ChatStep> = listOf(
            ChatStep(
                active = false,
                contact = Contact(null, null, null),
                message = "Hey Sam, I’m looking for a cool content from today’s match - do you have some? Send it to me!",
                imageUrl = null,
                createdAt = null,
                selectedAnswer = null,
                answerOptions = listOf(),
                stepId = "",
            ),
            ChatStep(
                active = false,
                contact = Contact(null, null, null),
                message = "It can be a photo, video, audio or even text. " +
                        "I will post the best content in the app and I will notify you about it :)",
                imageUrl = null,
                createdAt = null,
                selectedAnswer = null,
                answerOptions = listOf(),
                stepId = "",
            )
        )

        /**
         * Its sma_attach id resolves to SELECT_TYPE, so its keyboard, if that step has one, gets
         * the dummy options.
         */
        fun mockSmaActiveStep(): ChatStep = ChatStep(
            active = false,
            contact = Contact(null, null, null),
            message = "Radamel Falcao set timer for this request to 24 hours",
            imageUrl = null,
            createdAt = null,
            selectedAnswer = null,
            answerOptions = Answer.createDummyAnswerOptions(),
            stepId = "sma_attach"
        )

        /**
         * Uses the same sma_attach id as the active mock but carries the dummy confirm options.
         */
        fun mockConfirmStep(): ChatStep = ChatStep(
            active = false,
            contact = Contact(null, null, null),
            message = "Sam, do you confirm that we can use the content you just sent in our app?",
            imageUrl = null,
            createdAt = null,
            selectedAnswer = null,
            answerOptions = Answer.createDummyConfirmOptions(),
            stepId = "sma_attach",
        )

        /**
         * Empty history for an SMA chat that has shown nothing yet.
         */
        fun mockEmptySmaHistory(): List<ChatStep> = listOf(

        )
    }
}
