/*
 * Gson-mapped answer payload: the chosen answer id and an optional value.
 */
package se.velrivik.pitch.model.entities.chat

import com.google.gson.annotations.SerializedName

data class StepAnswer(
    @SerializedName("answer_id") val answerId: String,
    @SerializedName("value") val value: String? = null
)
