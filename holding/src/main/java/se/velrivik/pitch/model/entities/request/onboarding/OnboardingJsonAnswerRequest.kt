package se.velrivik.pitch.model.entities.request.onboarding

import com.google.gson.k_2
import qc.b_2

/**
 * User can give specific json as answer to the server with this object for the current step.
 *
 * @param answerJson JSON data which the user wants to send to the server
 * @param currentStepKey Key of the current step
 */
@Suppress("unused")
data class OnboardingJsonAnswerRequest(
    @b_2(value = "answer_json") val answerJson: k_2,
    @b_2(value = "current_step") val currentStepKey: String,
)
