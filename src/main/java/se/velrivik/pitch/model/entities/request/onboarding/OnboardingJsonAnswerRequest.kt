package se.velrivik.pitch.model.entities.request.onboarding

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * User can give specific json as answer to the server with this object for the current step.
 *
 * @param answerJson JSON data which the user wants to send to the server
 * @param currentStepKey Key of the current step
 */
@Suppress("unused")
data class OnboardingJsonAnswerRequest(
    @SerializedName(value = "answer_json") val answerJson: JsonObject,
    @SerializedName(value = "current_step") val currentStepKey: String,
)
