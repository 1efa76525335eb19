package app.ui.handlers

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import se.velrivik.pitch.ui.activity.Payment3DSecureActivity

/** The 3-D Secure page: the progress shows while a page of the bank's flow loads. */
class ThreeDSecureWebViewClient(private val activity: Payment3DSecureActivity) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        activity.progressBar.show()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        activity.progressBar.hide()
    }
}
