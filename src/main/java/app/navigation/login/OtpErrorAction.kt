/*
 * Reports an OTP failure to analytics under the name otpError. It sends a single ErrorType user
 * property whose value is derived from the failure.
 */
package app.navigation.login

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventParam
import app.userproperty.AbstractPropertyProvider
import app.userproperty.UserProperty

class OtpErrorAction(
    @JvmField val cause: Throwable,
    @JvmField val code: Int?
) : AbstractPropertyProvider("otpError") {

    override fun getProviders(context: AnalyticsContext): List<EventParam> {

        // Takes the first value that is not null: the code as text, then the localized message,
        // then the message, then the class's simple name. For example, code 401 gives "401" even
        // when a message exists, and with no code and no messages an IOException gives
        // "IOException".
        val errorCode = code?.toString() ?: cause.localizedMessage ?: cause.message ?: cause::class.java.simpleName

        return listOf(ErrorType(errorCode))
    }

    /**
     * User property "ErrorType" that carries the derived text as its value.
     */
    class ErrorType(errorCode: String) : UserProperty("ErrorType", false, errorCode)
}
