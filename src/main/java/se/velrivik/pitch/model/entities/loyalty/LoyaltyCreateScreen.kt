/*
 * Holds only a back-navigation flag and an optional title, with no behaviour.
 */
package se.velrivik.pitch.model.entities.loyalty

class LoyaltyCreateScreen(
    val canGoBack: Boolean,
    val title: String?,
)
