/*
 * Gson model of a season; the SerializedName keys fix the JSON names, so properties can be renamed
 * freely, but an edited key stops that field parsing.
 */
package se.velrivik.pitch.model.entities.renrovel

import com.google.gson.annotations.SerializedName

data class Season (
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("startDate")
    val startDate: Long,

    @SerializedName("endDate")
    val endDate: Long,

    @SerializedName("active")
    val active: Boolean,

    @SerializedName("created")
    val created: Long)
