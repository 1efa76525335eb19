/*
 * WebView client that tells its WebViewFragment host when a page starts and sets the host's
 * pageLoaded value to false when a page finishes. URL loading follows the base WebViewClient
 * unchanged.
 */
package app.binding2

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding

class ContentWebViewClient(private val host: WebViewFragment<ViewDataBinding>) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * The base class runs first, then the host gets the same view, url and favicon.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Notify parent
        host.onPageLoaded(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        host.pageLoaded.value = false
    }

}
