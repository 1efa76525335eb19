package app.ui.handlers

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.activity.DocumentViewerActivity

/**
 * The document viewer's web page: the progress shows while a page loads, and a page that fails to
 * load shows the error dialog, whose retry reloads it.
 */
class DocumentWebViewClient(private val activity: DocumentViewerActivity) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        activity.progress.show()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        activity.progress.hide()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Only the document itself counts; a failed image or script leaves the page usable.
        if (!request.isForMainFrame) return
        activity.progress.hide()
        DocumentViewerActivity.showErrorDialog(
            activity,
            activity.getString(R.string.api_error_title),
            error.description ?: activity.getString(R.string.check_internet)
        ) { view.reload() }
    }
}
