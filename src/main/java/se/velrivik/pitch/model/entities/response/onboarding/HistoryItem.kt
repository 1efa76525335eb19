/*
 * One past onboarding message mapped by Gson: the contact's name and avatar, its step, text,
 * Reaction.Type, insertion time and image. The order field is an integer supplied with each item.
 */
package se.velrivik.pitch.model.entities.response.onboarding

import java.util.Date
import com.google.gson.annotations.SerializedName as JsonKey

data class HistoryItem(
    @field:JsonKey("contact_avatar_url")
    val contactAvatarUrl: String?,
    @field:JsonKey("contact_name")
    val contactName: String?,
    @field:JsonKey("id")
    val id: String,
    @field:JsonKey("order")
    val order: Int,
    @field:JsonKey("step")
    val step: Step?,
    @field:JsonKey("text")
    val text: String?,
    @field:JsonKey("type")
    val type: Reaction.Type?,
    @field:JsonKey("inserted_at")
    val insertedAt: Date?,
    @field:JsonKey("image_url")
    val imageUrl: String?
)
