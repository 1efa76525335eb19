package se.velrivik.pitch.model.entities.request.onboarding

import com.google.gson.annotations.SerializedName

/**
 * User can give specific id to server with this object for the current step.
 *
 * @param answerOptionId Id of the user selection
 * @param currentStepKey Current step key
 */
@Suppress("unused")
data class OnboardingIdAnswerRequest(
    @SerializedName(value = "answer_option_id") val answerOptionId: String,
    @SerializedName(value = "current_step") val currentStepKey: String,
)
