/*
 * Generic envelope for ticket shop replies, holding a payload of type T, a nullable message and a
 * success flag.
 */
package se.velrivik.pitch.model.entities.shop.web

data class TicketShopResponse<T>(
    val data: T,
    val message: String?,
    val success: Boolean
)
