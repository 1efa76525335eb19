package se.velrivik.pitch.gwen.model

import qc.b_2

/**
 * Every field is nullable; callers must handle a missing token or flag.
 */
data class GwenAuthResponse(
    @b_2("token") val token: String?,
    @b_2("gwenEnabled") val gwenEnabled: Boolean?,
    @b_2("language") val languageCode: String?
)
