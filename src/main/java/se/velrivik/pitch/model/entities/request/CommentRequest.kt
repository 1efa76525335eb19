/*
 * Request body holding only the comment text, serialized by Gson under key text.
 */
package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName as JsonField

data class CommentRequest(
    @JsonField("text") val text: String
)
