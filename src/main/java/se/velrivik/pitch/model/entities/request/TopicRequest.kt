/*
 * Holds a non-null title and text, serialized by Gson under matching JSON keys.
 */
package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName

data class TopicRequest(@SerializedName("title") val title: String,
                        @SerializedName("text") val text: String)
