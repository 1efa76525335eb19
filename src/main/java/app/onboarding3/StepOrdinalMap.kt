/*
 * Gives each onboarding step a fixed position from 1 to 13, and the log-in answer type position 1.
 * Looking up a step that is not listed returns null.
 */
package app.onboarding3

import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Step

object StepOrdinalMap {
    /**
     * For example, SELECT_BIRTHDAY maps to 6, after SELECT_JERSEY at 5.
     */
    val stepOrdinal = mapOf(
        Step.WELCOME to 1,
        Step.SELECT_FAVORITE_PLAYER to 2,
        Step.INPUT_USER_NAME to 3,
        Step.INPUT_USER_SURNAME to 4,
        Step.SELECT_JERSEY to 5,
        Step.SELECT_BIRTHDAY to 6,
        Step.ACCEPT_TERMS_CONDITIONS to 7,
        Step.ACCEPT_PRIVACY_POLICY to 8,
        Step.INPUT_PHONE_NUMBER to 9,
        Step.INPUT_OTP_NUMBER to 10,
        Step.INPUT_EMAIL to 11,
        Step.ALLOW_CLUB_UPDATES to 12,
        Step.ONBOARDING_COMPLETE to 13
    )

    val answerTypeOrdinal = mapOf(
        Answer.Type.LOG_IN to 1
    )
}
