/*
 * Maps the JSON type names "items" and "livestreams" to story kinds. Each kind carries the string
 * resource IDs for share text and description, and a ParamType. A collection counts as a
 * livestream type when any of its items is LIVESTREAM.
 */
package se.velrivik.pitch.model.entities.story

import com.google.gson.annotations.SerializedName
import params.ParamType
import se.velrivik.pitch.kbfc.R

/**
 * strId repeats each constant's SerializedName value, so both must change together.
 */
enum class StoryType(val shareLinkTextPrefix: Int, val shareDescriprion: Int, val paramType: ParamType, val strId: String) {

    @SerializedName("items")
    STORY(
        shareLinkTextPrefix = R.string.share_story_text,
        shareDescriprion = R.string.share_story_description,
        paramType = ParamType.STORY,
        strId = "items"
    ),

    @SerializedName("livestreams")
    LIVESTREAM(
        shareLinkTextPrefix = R.string.share_livestream_text,
        shareDescriprion = R.string.share_livestream_description,
        paramType = ParamType.LIVE_STREAM,
        strId = "livestreams"
    )
}
