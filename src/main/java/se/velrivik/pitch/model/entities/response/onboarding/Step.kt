/*
 * Defines the ordered steps of a chat-style flow and, for each, the keyboard to show, the answer
 * types offered, a stepId string and flags for showing a card or the login option. Gson maps
 * incoming step names to constants through the @SerializedName values, while getKeyName supplies a
 * key string and getStepById looks steps up by stepId. Callers get a step's keyboard through
 * stepKeyboard, which binds the keyboard to that step first.
 */
package se.velrivik.pitch.model.entities.response.onboarding

import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboard
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboards
import se.velrivik.pitch.utils.EmailValidator
import se.velrivik.pitch.utils.FlavorConfig

/**
 * Every constructor argument has a default, so a constant that passes none gets no card, no
 * keyboard, no answer types, no login option and the default stepId.
 */
enum class Step(
    val needCard: Boolean = false,
    private val keyboard: ChatKeyboard? = null,
    val availableAnswers: List<Answer.Type> = listOf(),
    val stepId: String = "",
    val shouldShowLogin: Boolean = false
) {
    @SerializedName("welcome") WELCOME(
        keyboard = ChatKeyboards.OptionsList(),
        availableAnswers = listOf(
            Answer.Type.POSITIVE,
            Answer.Type.NEGATIVE,
            Answer.Type.LOG_IN
        ),
        stepId = "onboarding_welcome_image",
        shouldShowLogin = true
    ),

    @SerializedName("select_favorite_player") SELECT_FAVORITE_PLAYER(
        keyboard = ChatKeyboards.FavouritePlayer,
        stepId = "onboarding_choose_favorite_player",
        shouldShowLogin = true
    ),

    @SerializedName("input_user_name") INPUT_USER_NAME(
        needCard = true,
        keyboard = ChatKeyboards.InputName,
        stepId = "onboarding_add_first_name"
    ),

    /**
     * The annotation value matches the key that getKeyName returns for this step.
     */
    @SerializedName("input_user_surname") INPUT_USER_SURNAME(
        needCard = true,
        keyboard = ChatKeyboards.InputName,
        stepId = "onboarding_add_last_name"
    ),

    @SerializedName("select_jersey") SELECT_JERSEY(
        needCard = true,
        keyboard = ChatKeyboards.SelectGender,
        stepId = "onboarding_select_jersey"
    ),

    @SerializedName("select_birthday") SELECT_BIRTHDAY(
        keyboard = ChatKeyboards.SelectBirthday,
        stepId = "onboarding_select_birthday"
    ),

    /**
     * Only a POSITIVE answer passes the validator, while any answer other than NEGATIVE counts as
     * selected; ACCEPT_PRIVACY_POLICY uses the same pair.
     */
    @SerializedName("accept_terms_and_conditions") ACCEPT_TERMS_CONDITIONS(
        keyboard = ChatKeyboards.OptionsList(
            answerValidator = { it.type == Answer.Type.POSITIVE },
            isSelected = { it.type != Answer.Type.NEGATIVE }
        ),
        stepId = "onboarding_toc"
    ),

    @SerializedName("accept_privacy_policy") ACCEPT_PRIVACY_POLICY(
        keyboard = ChatKeyboards.OptionsList(
            answerValidator = { it.type == Answer.Type.POSITIVE },
            isSelected = { it.type != Answer.Type.NEGATIVE }
        ),
        stepId = "onboarding_privacy_policy"
    ),

    @SerializedName("input_phone_number") INPUT_PHONE_NUMBER(
        keyboard = ChatKeyboards.InputPhone,
        stepId = "onboarding_phone_number",
        shouldShowLogin = true
    ),

    @SerializedName("onboarding_validate_otp_code") INPUT_OTP_NUMBER(
        keyboard = ChatKeyboards.InputPhone,
        stepId = "onboarding_validate_otp_code",
        shouldShowLogin = true
    ),

    /**
     * The skippable flag is read from the flavor config once, when the enum class is initialized,
     * not each time the step is used.
     */
    @SerializedName("input_email") INPUT_EMAIL(
        keyboard = ChatKeyboards.InputText(
            skippable = FlavorConfig.defaultFlavor.flavor.isEmailInputEnabled(),
            hint = R.string.hint_enter_email,
            validator = { EmailValidator.isValid(it) },
            canGoBack = false
        ),
        stepId = "onboarding_email"
    ),

    /**
     * Only POSITIVE answers validate here; unlike the terms and privacy steps, no isSelected rule
     * is passed.
     */
    @SerializedName("allow_club_updates") ALLOW_CLUB_UPDATES(
        keyboard = ChatKeyboards.OptionsList(
            answerValidator = { it.type == Answer.Type.POSITIVE }
        ),
        stepId = "onboarding_allow_updates"
    ),

    @SerializedName("onboarding_ready_render") ONBOARDING_COMPLETE(),

    // SMA
    SMA_START(),
    SELECT_TYPE(
        keyboard = ChatKeyboards.OptionsList()
    ),
    SEND_MEDIA_ATTACHMENT(),
    /**
     * Blank text such as "   " fails the validator, and unlike INPUT_EMAIL the user may go back.
     */
    SEND_TEXT_ATTACHMENT(
        keyboard = ChatKeyboards.InputText(
            skippable = false,
            validator = { !it.isBlank() },
            hint = R.string.message,
            canGoBack = true
        )
    );

    fun getKeyName(): String {
        return when (this) {
            WELCOME -> "welcome"
            SELECT_FAVORITE_PLAYER -> "select_favorite_player"
            INPUT_USER_NAME -> "input_user_name"
            INPUT_USER_SURNAME -> "input_user_surname"
            SELECT_JERSEY -> "select_jersey"
            SELECT_BIRTHDAY -> "select_birthday"
            ACCEPT_TERMS_CONDITIONS -> "accept_terms_and_conditions"
            ACCEPT_PRIVACY_POLICY -> "accept_privacy_policy"
            INPUT_PHONE_NUMBER -> "input_phone_number"
            INPUT_OTP_NUMBER -> "input_otp_number"
            INPUT_EMAIL -> "input_email"
            ALLOW_CLUB_UPDATES -> "allow_club_updates"
            ONBOARDING_COMPLETE -> "onboarding_complete"
            SMA_START -> "sma_start"
            SELECT_TYPE -> "select_type"
            SEND_MEDIA_ATTACHMENT -> "send_attachment"
            SEND_TEXT_ATTACHMENT -> "send_attachment"
        }
    }

    /**
     * setupStep runs on every read, not once, binding the stored keyboard to this step each time;
     * a step without a keyboard returns null and skips setup.
     */
    val stepKeyboard: ChatKeyboard? get() {
        return keyboard?.apply {
            setupStep(this@Step)
        }
    }

    companion object {
        /**
         * Returns the first constant in declaration order whose stepId equals the argument, or
         * null; constants left with the default stepId share it, so only the earliest of them can
         * be found this way.
         */
        fun getStepById(stepId: String): Step? =
            values().find { it.stepId == stepId }
    }
}
