package se.velrivik.pitch.model.entities.request.onboarding

import com.google.gson.annotations.SerializedName

/**
 * User can give text as answer to the server with this object for the current step.
 */
@Suppress("unused")
data class OnboardingTextAnswerRequest(
    @SerializedName(value = "answer_text") val answer: String,
    @SerializedName(value = "current_step") val currentStepKey: String,
)
