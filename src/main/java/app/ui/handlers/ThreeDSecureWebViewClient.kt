package app.ui.handlers

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import se.velrivik.pitch.ui.activity.Payment3DSecureActivity

/**
 * Shows the activity's progress bar while a 3-D Secure page loads and hides it once the page is
 * there; the page itself reports its result through the "ResultParser" bridge.
 */
class ThreeDSecureWebViewClient(private val activity: Payment3DSecureActivity) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.progressBar.show()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.progressBar.hide()
    }
}
