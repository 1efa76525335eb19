/*
 * Analytics property provider named dontHaveAccount. Whatever the context, it reports one
 * parameter: the LoginViewDestination property.
 */
package app.navigation.login

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam
import app.userproperty.AbstractPropertyProvider

object DontHaveAccountAction : AbstractPropertyProvider("dontHaveAccount") {
    override fun getProviders(context: AnalyticsContext): List<EventParam> =
        listOf(LoginViewDestination)
}
