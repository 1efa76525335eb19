/*
 * Analytics property provider named loginSuccess. It ignores the context and always reports the
 * LOGGED_IN login status as its only parameter.
 */
package app.navigation.login

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam
import app.auth.LoginStatus
import app.userproperty.AbstractPropertyProvider

object LoginSuccessAction : AbstractPropertyProvider("loginSuccess") {
    override fun getProviders(context: AnalyticsContext): List<EventParam> =
        listOf(LoginStatus.LOGGED_IN)
}
