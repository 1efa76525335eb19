/*
 * Gson wrapper for a response's single ab_identifier string.
 */
package se.velrivik.pitch.model.entities.response.onboarding

import com.google.gson.annotations.SerializedName as JsonKey

data class OnboardingABIdentifier(
    @field:JsonKey("ab_identifier")
    val abIdentifier: String
)
