package se.velrivik.pitch.model.entities.request.onboarding

import qc.b_2

/**
 * User can give specific id to server with this object for the current step.
 *
 * @param answerOptionId Id of the user selection
 * @param currentStepKey Current step key
 */
@Suppress("unused")
data class OnboardingIdAnswerRequest(
    @b_2(value = "answer_option_id") val answerOptionId: String,
    @b_2(value = "current_step") val currentStepKey: String,
)
