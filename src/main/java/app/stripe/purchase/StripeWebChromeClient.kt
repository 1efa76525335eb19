/*
 * Logs each page console message at info level, or an empty string for a null one, then defers to
 * default handling.
 */
package app.stripe.purchase

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import se.velrivik.pitch.utils.logI

class StripeWebChromeClient : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        logI(consoleMessage?.message() ?: "")
        return super.onConsoleMessage(consoleMessage)
    }
}
