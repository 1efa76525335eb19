/*
 * Gson-mapped livestream link: a status and optional ids, where JSON "resource_id" fills storyId.
 */
package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

data class AttachedLivestream constructor(
    @SerializedName("status") val status: LivestreamStatus,
    @SerializedName("resource_id") val storyId: Int?,
    @SerializedName("story_item_id") val storyItemId: Int?)
