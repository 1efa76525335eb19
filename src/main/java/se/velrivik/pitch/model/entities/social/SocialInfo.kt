/*
 * Holds answered and unanswered counts from JSON; total has no name annotation, so Gson matches it
 * by its field name.
 */
package se.velrivik.pitch.model.entities.social

import com.google.gson.annotations.SerializedName as JsonName

class SocialInfo (
        @JsonName("answered_count") val answeredCount: Int,
        @JsonName("unanswered_count") val unansweredCount: Int,
        val total: Int
)
