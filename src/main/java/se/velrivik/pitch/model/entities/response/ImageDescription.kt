/*
 * Gson maps a JSON image record here; id and url are declared non-null, while dimensions, MIME
 * type and variant may be absent.
 */
package se.velrivik.pitch.model.entities.response

import com.google.gson.annotations.SerializedName

data class ImageDescription(
    @SerializedName("id")
    val id: Long,
    @SerializedName("height")
    val height: Float?,
    @SerializedName("width")
    val width: Float?,
    @SerializedName("mime")
    val mimeType: String?,
    @SerializedName("variant_type")
    val variantType: String?,
    @SerializedName("url")
    val url: String
)
