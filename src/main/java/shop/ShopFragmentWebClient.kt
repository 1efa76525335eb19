/*
 * Ties a ShopWebFragment's loaded flag to WebView page events. The flag goes true when a page
 * starts or a link is intercepted, and false when the page finishes. Scroll progress resets to 0
 * at each start.
 */
package shop

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import se.velrivik.pitch.ui.custom.AppCompatWebView
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebFragment

class ShopFragmentWebClient(private val fragment: ShopWebFragment, private val view: AppCompatWebView) :
    WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        fragment.scrollProgress = 0f
        fragment.loaded.value = true
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.loaded.value = false
    }

    /**
     * Returning true stops the WebView's own navigation, so the same URL is loaded again through
     * the stored view. A null request only sets the flag.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        fragment.loaded.value = true
        if (request != null) {
            this.view.loadUrl(request.url.toString())
        }

        return true
    }

}
