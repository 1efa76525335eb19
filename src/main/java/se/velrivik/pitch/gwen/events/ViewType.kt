/*
 * Kinds of viewed content. Gson uses the SerializedName strings, but GwenEvent.toJson writes the
 * constant name.
 */
package se.velrivik.pitch.gwen.events

import com.google.gson.annotations.SerializedName

enum class ViewType {
    @SerializedName("videos")
    VIDEO,
    @SerializedName("livestreams")
    LIVE_STREAM,
    @SerializedName("stories")
    STORY,
    @SerializedName("articles")
    ARTICLE,
    @SerializedName("player_profile")
    PLAYER_PROFILE,
    @SerializedName("products")
    PRODUCT
}
