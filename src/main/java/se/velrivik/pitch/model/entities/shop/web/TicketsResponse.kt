/*
 * Holds one ticket record that Gson reads from JSON, with each property bound to its wire key
 * through @SerializedName. A companion getter yields a filled-in sample instance.
 */
package se.velrivik.pitch.model.entities.shop.web

import com.google.gson.annotations.SerializedName

/**
 * Only date, eventName and ticketUrl must be passed when constructing in Kotlin, and every other
 * field defaults to null; formaPagoIds and abono are typed Any?, so their JSON shape is not fixed
 * here.
 */
data class TicketsResponse(@SerializedName("date") val date: String,
                           @SerializedName("estatusId") val estatusId: Int? = null,
                           @SerializedName("eventName") val eventName: String,
                           @SerializedName("formaPagoIds") val formaPagoIds: Any? = null,
                           @SerializedName("fueDevuelto") val fueDevuelto: Boolean? = null,
                           @SerializedName("number") val number: Int? = null,
                           @SerializedName("tienePagosReferencia") val tienePagosReferencia: Boolean? = null,
                           @SerializedName("tieneServicios") val tieneServicios: Boolean? = null,
                           @SerializedName("tipoId") val tipoId: Int? = null,
                           @SerializedName("fueUsado") val fueUsado: Boolean? = null,
                           @SerializedName("abono") val abono: Any? = null,
                           @SerializedName("ticketUrl") val ticketUrl: String

) {
    companion object {
        /**
         * Because dummy is a getter rather than a stored value, each read builds a new
         * TicketsResponse that sets only the required fields plus eventName data, leaving every
         * optional one null.
         */
        val dummy get() = TicketsResponse(date = "2019-08-07T12:30:10.383457", estatusId = null,
                eventName = "Evento QA", formaPagoIds = null, fueDevuelto = null, number = null,
                tienePagosReferencia = null, tieneServicios = null, tipoId = null, fueUsado = null,
                abono = null, ticketUrl = "https://tickets.example/dev/f8e67bbe-cd62-4990-91c3-c8dc95ba7f09.pdf")
    }
}
