/*
 * Gson request body carrying an article's title, text, image strings and premium flag, the last
 * sent under key premium.
 */
package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName as JsonField

data class ArticleRequest(
    @JsonField("title") val title: String,
    @JsonField("text") val text: String,
    @JsonField("images") val images: List<String>,
    @JsonField("premium") val isPremium: Boolean,
)
