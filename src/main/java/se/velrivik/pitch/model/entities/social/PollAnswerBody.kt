/*
 * Carries the chosen poll option, which Gson serializes under the key option_id.
 */
package se.velrivik.pitch.model.entities.social

import com.google.gson.annotations.SerializedName

data class PollAnswerBody(@SerializedName("option_id") val optionId: Int)
