/*
 * Passes editEmail to AbstractPropertyProvider and reports one EmailProvider user property, which
 * holds only the text after the last @ sign. A value with no @ is kept whole, and one ending in @
 * gives an empty value.
 */
package cardflow.step

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam
import app.userproperty.AbstractPropertyProvider
import app.userproperty.UserProperty

class EditEmailStep(val email: String) : AbstractPropertyProvider("editEmail") {
    override fun getProviders(context: AnalyticsContext): List<EventParam> {
        return listOf(EmailProvider(email))
    }

    // Tracks only the domain part of the address.
    class EmailProvider(email: String): UserProperty(
        "EmailProvider",
        false,
        email.split('@').last()
    )
}
