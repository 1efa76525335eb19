/*
 * Runs the 3-D Secure step of a payment. The HTML body from the Secure3DInfo extra "3D_info" is
 * loaded into a JavaScript-enabled WebView that exposes a ThreeDSecureBridge as "ResultParser".
 * The bridge is built with PurchaseResultHandler and ErrorResultHandler. Each of these sets the
 * activity result and finishes the activity. Without the extra, the activity finishes right after
 * building its views.
 */
package se.velrivik.pitch.ui.activity

import android.os.Bundle
import android.os.Handler
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.widget.ContentLoadingProgressBar
import app.db.ViewRunnable
import app.ui.handlers.ThreeDSecureBridge
import app.ui.handlers.ThreeDSecureWebViewClient
import base.NavArgsChecker
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.shop.Secure3DInfo

class Payment3DSecureActivity : NavArgsChecker() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that creates the activity.
     */
    private val handler = Handler()
    private val timeoutTask: Runnable = ViewRunnable(this)

    /**
     * Lazy, so the bridge is built when onCreate first registers it; both handlers hold this
     * activity so they can set its result.
     */
    private val resultParser: ThreeDSecureBridge by lazy {
        ThreeDSecureBridge(PurchaseResultHandler(this), ErrorResultHandler(this))
    }

    lateinit var progressBar: ContentLoadingProgressBar
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        progressBar = ContentLoadingProgressBar(
            ContextThemeWrapper(
                this,
                R.style.Widget_AppCompat_ProgressBar
            )
        )

        val mainFrame = FrameLayout(this)
        webView = WebView(this)
        val webSetting = webView.settings
        webSetting.javaScriptEnabled = true
        webSetting.loadsImagesAutomatically = true

        // Page scripts reach the bridge through the global JavaScript name "ResultParser".
        webView.addJavascriptInterface(resultParser, "ResultParser")
        webView.webViewClient = ThreeDSecureWebViewClient(this)
        webView.webChromeClient = WebChromeClient()

        // -1 is MATCH_PARENT, so the WebView fills the frame; -2 below is WRAP_CONTENT for the
        // centred progress bar.
        mainFrame.addView(webView, FrameLayout.LayoutParams(-1, -1))

        mainFrame.addView(progressBar, FrameLayout.LayoutParams(-2, -2).apply {
            gravity = Gravity.CENTER
        })

        setContentView(mainFrame)

        val initValue: Secure3DInfo? = intent.getParcelableExtra("3D_info")
        initValue?.responseHtmlBody?.let {
            // A null base URL means relative links in the HTML body have no base to resolve
            // against.
            webView.loadDataWithBaseURL(null, it, "text/html", "utf-8", null)
        }

        // Only a missing extra finishes here; an extra with a null body leaves an empty WebView on
        // screen.
        if (initValue == null) finish()
    }
}
