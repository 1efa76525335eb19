/*
 * Drives the checkout WebView for StripePurchaseFragment. It shows the progress bar while a page
 * loads and hides it on finish. It hands each finished URL to the fragment's parser, which acts
 * only on result URLs.
 */
package app.stripe.purchase

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class StripeWebViewClient(private val fragment: StripePurchaseFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.ensureBinding {
            fragment.parser.value?.let { if (it.isResult(url)) it.parse(url) }
        }
        fragment.ensureBinding { progressBar.visibility = View.GONE }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        fragment.ensureBinding { progressBar.visibility = View.VISIBLE }
        super.onPageStarted(view, url, favicon)
    }

    /**
     * Reloads every requested URL into the same WebView and returns true, so navigation never
     * leaves the in-app view.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.let {
            fragment.ensureBinding { webView.loadUrl(it.url.toString()) }
        }
        return true
    }
}
