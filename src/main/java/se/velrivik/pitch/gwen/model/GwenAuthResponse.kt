/*
 * Auth reply holding a token, a gwenEnabled flag and the "language" code, each null when the JSON
 * omits it.
 */
package se.velrivik.pitch.gwen.model

import com.google.gson.annotations.SerializedName

data class GwenAuthResponse(
    @SerializedName("token") val token: String?,
    @SerializedName("gwenEnabled") val gwenEnabled: Boolean?,
    @SerializedName("language") val languageCode: String?
)
