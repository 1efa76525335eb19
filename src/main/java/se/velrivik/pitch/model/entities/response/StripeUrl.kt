/*
 * Holds the single URL string returned under the "url" key.
 */
package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

data class StripeUrl(@SerializedName("url") val url: String)
