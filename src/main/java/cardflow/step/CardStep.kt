/*
 * Card flow stages. Each one delegates EventParam to a UserProperty with key GLP, flag true and
 * its title as value.
 */
package cardflow.step

import app.analytics.core.EventParam
import app.userproperty.UserProperty

enum class CardStep(val title: String) : EventParam by UserProperty(
    "GLP",
    true,
    title
) {
    STARTED("Started"),
    TERMS_OPTIN("TermsOptIn"),
    DETAILS_CONFIRMED("DetailsConfirmed"),
    TCKN_CONFIRMED("TCKN confirmed"),
    OTP_CONFIRMED("OTP confirmed"),
    CARDHOLDER("Cardholder")
}
