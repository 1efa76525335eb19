/*
 * Account state that Gson reads from "confirmed" or "onboarding" JSON values.
 */
package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

enum class UserStatus {
    @SerializedName("confirmed")
    CONFIRMED,
    @SerializedName("onboarding")
    ONBOARDING
}
