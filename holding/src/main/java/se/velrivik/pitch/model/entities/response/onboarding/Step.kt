package se.velrivik.pitch.model.entities.response.onboarding

import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.model.entities.onboarding.ChatKeyboard

/**
 * Each step's keyboard is a single instance made once (ChatKeyboards.forStep), so every screen
 * showing a step reuses and reconfigures the same object.
 */
enum class Step(
    val needCard: Boolean = false,
    val availableAnswers: List<Answer.Type> = listOf(),
    val stepId: String = "",
    val shouldShowLogin: Boolean = false
) {
    @SerializedName("welcome") WELCOME(
        availableAnswers = listOf(
            Answer.Type.POSITIVE,
            Answer.Type.NEGATIVE,
            Answer.Type.LOG_IN
        ),
        stepId = "onboarding_welcome_image",
        shouldShowLogin = true
    ),

    @SerializedName("select_favorite_player") SELECT_FAVORITE_PLAYER(
        stepId = "onboarding_choose_favorite_player",
        shouldShowLogin = true
    ),

    @SerializedName("input_user_name") INPUT_USER_NAME(
        needCard = true,
        stepId = "onboarding_add_first_name"
    ),

    /**
     * The annotation value is the same as on INPUT_USER_NAME, while getKeyName returns a different
     * key for this step.
     */
    @SerializedName("input_user_name") INPUT_USER_SURNAME(
        needCard = true,
        stepId = "onboarding_add_last_name"
    ),

    @SerializedName("select_jersey") SELECT_JERSEY(
        needCard = true,
        stepId = "onboarding_select_jersey"
    ),

    @SerializedName("select_birthday") SELECT_BIRTHDAY(
        stepId = "onboarding_select_birthday"
    ),

    /**
     * The negative option is hidden and only the positive one can be chosen, so this step can only
     * be passed by accepting.
     */
    @SerializedName("accept_terms_and_conditions") ACCEPT_TERMS_CONDITIONS(
        stepId = "onboarding_toc"
    ),

    @SerializedName("accept_privacy_policy") ACCEPT_PRIVACY_POLICY(
        stepId = "onboarding_privacy_policy"
    ),

    @SerializedName("input_phone_number") INPUT_PHONE_NUMBER(
        stepId = "onboarding_phone_number",
        shouldShowLogin = true
    ),

    /**
     * Reuses the phone keyboard, so the code is typed on the same input as the number.
     */
    @SerializedName("onboarding_validate_otp_code") INPUT_OTP_NUMBER(
        stepId = "onboarding_validate_otp_code",
        shouldShowLogin = true
    ),

    @SerializedName("input_email") INPUT_EMAIL(
        stepId = "onboarding_email"
    ),

    /**
     * All options stay visible, but only the positive one is enabled.
     */
    @SerializedName("allow_club_updates") ALLOW_CLUB_UPDATES(
        stepId = "onboarding_allow_updates"
    ),

    @SerializedName("onboarding_ready_render") ONBOARDING_COMPLETE(),

    // SMA
    SMA_START(),
    SELECT_TYPE(),
    SEND_MEDIA_ATTACHMENT(),
    SEND_TEXT_ATTACHMENT();

    /**
     * Used as an expression, so this `when` must cover every constant. Adding a step without a
     * branch fails to compile.
     */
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
            // Both attachment steps share this key, so it cannot tell them apart.
            SEND_MEDIA_ATTACHMENT -> "send_attachment"
            SEND_TEXT_ATTACHMENT -> "send_attachment"
        }
    }

    /**
     * The keyboard of this step, rebound to the step on every read. Each step's keyboard is a
     * single instance made once (ChatKeyboards.forStep), so every screen showing a step reuses and
     * reconfigures the same object; steps without a keyboard give null.
     */
    val stepKeyboard: ChatKeyboard? get() {
        return keyboardFor(this)?.apply {
            setupStep(this@Step)
        }
    }

    companion object {
        /**
         * Supplies each step's keyboard. The onboarding keyboards (ChatKeyboards, which name the
         * onboarding fragments) install it when their class is loaded; the first read loads it,
         * so the step model itself does not depend on the onboarding screens.
         */
        @JvmStatic
        var keyboardFor: (Step) -> ChatKeyboard? = { null }
            get() {
                if (!keyboardsLoaded) {
                    keyboardsLoaded = true
                    runCatching { Class.forName("se.velrivik.pitch.model.entities.onboarding.ChatKeyboards") }
                }
                return field
            }

        @Volatile
        private var keyboardsLoaded = false

        /**
         * Returns the first match in declaration order. Steps left with the default stepId all
         * share it, and an unknown id gives null.
         */
        fun getStepById(stepId: String): Step? =
            values().find { it.stepId == stepId }
    }
}
