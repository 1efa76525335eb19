package se.velrivik.pitch.model.entities.request.onboarding

import qc.b_2

/**
 * User can give text as answer to the server with this object for the current step.
 */
@Suppress("unused")
data class OnboardingTextAnswerRequest(
    @b_2(value = "answer_text") val answer: String,
    @b_2(value = "current_step") val currentStepKey: String,
)
