/*
 * Marks whether an address is used for billing or for delivery.
 */
package se.velrivik.pitch.model.entities

enum class AddressType {
    BILLING,
    DELIVERY
}
