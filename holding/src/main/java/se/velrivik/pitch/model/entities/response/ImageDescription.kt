package se.velrivik.pitch.model.entities.response

import qc.b_2

/**
 * Only id and url are non-null. Height, width, mime type and variant type may be null, so check
 * them before use.
 */
data class ImageDescription(
    @b_2("id")
    val id: Long,
    @b_2("height")
    val height: Float?,
    @b_2("width")
    val width: Float?,
    @b_2("mime")
    val mimeType: String?,
    @b_2("variant_type")
    val variantType: String?,
    @b_2("url")
    val url: String
)
