/*
 * Shows a document whose URL comes from the launching intent. URLs whose last path segment ends in
 * "pdf" are downloaded off the main thread and drawn in a PDFView. Any other URL is opened
 * directly in a WebView. The start method builds the intent, and onCreate parses the extra, builds
 * a frame with the viewer and a centred progress bar, then begins loading. A failed PDF fetch
 * opens showErrorDialog, whose retry callback runs loadDocument again. Every fetch subscription
 * goes into one CompositeDisposable that onDestroy disposes.
 */
package se.velrivik.pitch.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.widget.ContentLoadingProgressBar
import base.NavArgsChecker
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.playback.MultiActionHandler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.InputStream
import app.callbacks.ViewDispatchListener
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.ResourceLoader
import se.velrivik.pitch.utils.DialogDismissClickListener
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.formatErrorDetails
import se.velrivik.pitch.utils.formatException
import se.velrivik.pitch.utils.setSecure
import app.ui.handlers.DialogCloseClickListener
import app.ui.handlers.DocumentWebViewClient
import app.ui.handlers.RetryDeleteClickListener

class DocumentViewerActivity : NavArgsChecker() {

    companion object {

        /**
         * Extra key written by start and read by onCreate and onBackPressed, so all three must use
         * the same key.
         */
        private const val INTENT_PDF_URL_NAME = "pdf_url"
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun start(context: Context, pdfUrl: String) {

            val starter = Intent(context, DocumentViewerActivity::class.java)

            starter.putExtra(INTENT_PDF_URL_NAME, pdfUrl)
            context.startActivity(starter)
        }

        /**
         * Builds and shows a dialog from already formatted error texts; setCancelable(false) means
         * back presses and outside taps do not close it, so the user must pick a button.
         */
        fun showErrorDialog(
            activity: DocumentViewerActivity,
            title: CharSequence,
            message: CharSequence,
            retry: () -> Unit
        ) {

            val category = title.toString()
            val details = message.toString()

            MaterialAlertDialogBuilder(activity).apply {
                setTitle(category)
                setMessage(details)
                setPositiveButton(activity.getString(R.string.close), DialogDismissClickListener)
                // On an AlertDialog builder a later setPositiveButton call replaces the earlier
                // one, so this retry listener is the positive button that appears.
                setPositiveButton(R.string.retry, RetryDeleteClickListener(retry))
                setNegativeButton(R.string.close, DialogCloseClickListener(activity))
                setCancelable(false)
            }.show()
        }
    }

    /**
     * Created in onCreate before the first loadDocument call; loadDocument shows it at once, so
     * calling that method before onCreate throws.
     */
    lateinit var progress: ContentLoadingProgressBar
    private val disposables = CompositeDisposable()

    /**
     * At most one of these two views is set, chosen in onCreate by the URL's extension.
     */
    private var pdfView: PDFView? = null
    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or blank extra, or a parse exception caught by runCatching, gives null, and
        // the activity then finishes without showing anything.
        val url: Uri? = kotlin.runCatching {
            val pdfUrl = intent.getStringExtra(INTENT_PDF_URL_NAME)
            if (pdfUrl != null && pdfUrl.isNotBlank()) Uri.parse(pdfUrl) else null
        }.getOrNull()

        if (url == null) {

            finish()
            return
        }

        // For example, ".../docs/terms.pdf" gives "pdf". A segment with no dot returns the whole
        // segment, and a null segment gives null, so both cases take the web branch.
        val extension = url.lastPathSegment?.substringAfterLast('.')

        // The theme wrapper gives the progress bar the AppCompat progress style without an XML
        // layout.
        progress = ContentLoadingProgressBar(
            ContextThemeWrapper(
                this,
                R.style.Widget_AppCompat_ProgressBar
            )
        )
        when (extension) {
            "pdf" -> {
                val mainFrame = FrameLayout(this)
                pdfView = PDFView(this, null)
                mainFrame.addView(pdfView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                lp.gravity = Gravity.CENTER
                mainFrame.addView(progress, lp)
                setContentView(mainFrame)
                // Only the PDF branch fetches through loadDocument, so only this branch can show
                // the error dialog and retry.
                loadDocument(url)
            }
            else -> {
                val mainFrame = FrameLayout(this)
                webView = WebView(this)
                // Settings are read through the nullable view, and both flags are set only if the
                // settings object exists.
                val webSetting: WebSettings? = webView?.settings
                if (webSetting != null) {
                    webSetting.javaScriptEnabled = true
                    webSetting.loadsImagesAutomatically = true
                }
                webView?.webViewClient = DocumentWebViewClient(this)
                webView?.webChromeClient = WebChromeClient()
                mainFrame.addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                lp.gravity = Gravity.CENTER
                mainFrame.addView(progress, lp)
                setContentView(mainFrame)
                // The web branch hands the URL straight to the WebView, and page events go to
                // DocumentWebViewClient.
                webView?.loadUrl(url.toString())
            }
        }
    }

    override fun onBackPressed() {
        // Go back inside the web view unless it is already showing the initial document
        if (webView?.canGoBack() == true && webView?.url != intent.getStringExtra(INTENT_PDF_URL_NAME))
            webView?.goBack()
        else super.onBackPressed()
    }


    /**
     * Shows the progress bar, then reads the whole resource into a byte array on the io scheduler.
     * It returns a ByteArrayInputStream, so the source stream is closed before the result reaches
     * the main thread. Errors become a dialog with a retry for the same URI. A success is drawn
     * only when pdfView exists. The subscription is added to disposables so that onDestroy stops
     * later callbacks.
     */
    fun loadDocument(url: Uri) {
        progress.show()
        // If call() returns something other than an InputStream, the cast throws inside
        // fromCallable and the failure arrives at onError like a load failure.
        Single.fromCallable { (ResourceLoader(url).call() as InputStream).use { it.readBytes() }.inputStream() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                val activity = this@DocumentViewerActivity
                showErrorDialog(
                    activity,
                    it.formatException(activity),
                    it.formatErrorDetails(activity),
                    DocumentRetryAction(this@DocumentViewerActivity, url)
                )
            }) { stream: InputStream ->
                val activity = this@DocumentViewerActivity
                // Render and page-error events go to the listed handlers, which receive the
                // activity and URI.
                pdfView?.let {
                    it.fromStream(stream)
                        .onRender(ViewDispatchListener(activity))
                        .onPageError(MultiActionHandler(activity, url))
                        .load()
                }
            }.addTo(disposables)
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, and nothing here clears the flag again.
        if (FlavorConfig.settings().isScreenShotNotAllowed)
            setSecure(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending fetch from delivering a result or an error dialog to a
        // destroyed activity.
        disposables.dispose()
    }
}
