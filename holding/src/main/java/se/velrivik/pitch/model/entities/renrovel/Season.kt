package se.velrivik.pitch.model.entities.renrovel

import qc.b_2

/**
 * The date fields stay raw Long values; nothing here converts them.
 */
data class Season (
    @b_2("id")
    val id: String,

    @b_2("name")
    val name: String,

    @b_2("startDate")
    val startDate: Long,

    @b_2("endDate")
    val endDate: Long,

    @b_2("active")
    val active: Boolean,

    @b_2("created")
    val created: Long)
