/*
 * Maps an onboarding step, the user's chat input state and the chosen answer into the matching
 * OnboardingStepAnswerPayload variant. createPayload picks the variant by step. It throws
 * IllegalStateException when a value that step needs is null, or when the step is not handled.
 * capitalizeFirst normalises typed first and last names before they go into a payload.
 */
package app.onboarding.payload

import android.content.Context
import app.content.ChatInputState
import java.text.SimpleDateFormat
import se.velrivik.pitch.model.entities.onboarding.OnboardingStepAnswerPayload
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Step
import se.velrivik.pitch.utils.NavigationUtils

fun createPayload(
    profile: ChatInputState,
    step: Step,
    answer: Answer?,
    context: Context
): OnboardingStepAnswerPayload {
    val locale = NavigationUtils.getLocale(context)

    // Year-month-day formatter built with the app locale; only the Birthday payload uses it.
    val sdfDateApi = SimpleDateFormat("yyyy-MM-dd", locale)

    return when (step) {
        Step.WELCOME,
        Step.ACCEPT_TERMS_CONDITIONS,
        Step.ACCEPT_PRIVACY_POLICY,
        Step.ALLOW_CLUB_UPDATES -> OnboardingStepAnswerPayload.Selection(answer ?: throw illegalArgEx(step))


        // The text sent is the answer's own text when it is not blank. Otherwise it is the
        // localized label of the answer's gender, or null when there is neither.
        Step.SELECT_JERSEY -> OnboardingStepAnswerPayload.Selection(answer ?: throw illegalArgEx(step),
                answer.text.takeIf { it.isNullOrBlank().not() }
                        ?: answer.gender?.textResId?.let { context.getString(it) })

        Step.SELECT_FAVORITE_PLAYER -> OnboardingStepAnswerPayload.Player(profile.player.value ?: throw illegalArgEx(step),
            answer?.id ?: throw illegalArgEx(step))

        // Example: a typed "aNNA" becomes "Anna". A missing name or a missing answer throws.
        Step.INPUT_USER_NAME -> OnboardingStepAnswerPayload.UserName(profile.firstName.value
                ?.capitalizeFirst(context) ?: throw illegalArgEx(step), answer ?: throw illegalArgEx(step))

        Step.INPUT_USER_SURNAME -> OnboardingStepAnswerPayload.UserName(profile.lastName.value
                ?.capitalizeFirst(context) ?: throw illegalArgEx(step), answer ?: throw illegalArgEx(step))


        // A missing matched player gives an empty name instead of failing.
        Step.SELECT_BIRTHDAY -> OnboardingStepAnswerPayload.Birthday(profile.birthday.value ?: throw illegalArgEx(step),
                profile.birthdayMatchPlayer.value?.name ?: "", sdfDateApi, answer?.id ?: throw illegalArgEx(step))

        Step.INPUT_PHONE_NUMBER -> OnboardingStepAnswerPayload.Text(
            profile.phone.value ?: throw illegalArgEx(step),
            answer?.id ?: throw illegalArgEx(step)
        )

        // The code is read from the answer, not from the profile. The !! cannot fail, because a
        // null answer has already thrown on the line above.
        Step.INPUT_OTP_NUMBER -> OnboardingStepAnswerPayload.Text(
            answer?.value ?: throw illegalArgEx(step),
            answer!!.id
        )

        Step.INPUT_EMAIL -> OnboardingStepAnswerPayload.Text(
            profile.inputText.value ?: throw illegalArgEx(step),
            answer?.id ?: throw illegalArgEx(step)
        )

        else -> throw IllegalStateException("Step not recognized")
    }
}

/**
 * Only builds the exception; callers throw it from their elvis branches.
 */
fun illegalArgEx(step: Step) = IllegalStateException("No answer specified. Current step: ${step.getKeyName()}")

/**
 * Lowercases the whole string in the app locale, then passes only a lowercase first letter through
 * titlecase in the app locale. Empty input is returned unchanged.
 */
fun String.capitalizeFirst(context: Context) = lowercase(
    NavigationUtils.getLocale(context)
).let {
    // Worked example: "mARIA" lowercases to "maria", then 'm' is titlecased, giving "Maria". A
    // first character that is not lowercase, such as a digit, is kept as it is.
    if (it.isNotEmpty()) it[0].let {
        if (it.isLowerCase())
            // Titlecase differs from uppercase for some digraph characters, for example 'ǆ'
            // becomes 'ǅ'.
            it.titlecase(NavigationUtils.getLocale(context))
        else it.toString()
    } + it.substring(1) else it
}
