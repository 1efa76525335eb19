/*
 * Bottom-sheet dialog that loads the "purchase_page" checkout URL into a WebView and reports the
 * outcome to the "callback" ResultCallbackReceiver. StripeWebViewClient passes finished page URLs
 * to the lazily built ResultParser. Its success or error callback sends the matching result, sets
 * completed and dismisses. onDismiss sends a "Cancelled" error only when neither callback ran
 * first.
 */
package app.stripe.purchase

import android.content.DialogInterface
import android.os.Bundle
import actions.ResultCallbackReceiver
import app.databinding.WebViewBinding2
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.billing.StripeCheckout
import se.velrivik.pitch.model.entities.billing.StripePurchaseResult
import se.velrivik.pitch.ui.fragment.stripe.ResultParser
import se.velrivik.pitch.utils.BottomSheetBindingDialogFragment
import java.util.concurrent.CancellationException

class StripePurchaseFragment : BottomSheetBindingDialogFragment<WebViewBinding2>(R.layout.fragment_stripe_purchase) {
    /**
     * Must be set before dismiss so that onDismiss does not add a cancellation after a real
     * result.
     */
    private var completed = false
    val parser = lazy {
        // Holds null when the arguments lack a checkout, so no URL is ever parsed and only a
        // dismissal reports a result.
        arguments?.getParcelable<StripeCheckout>("purchase_page")?.let {
            ResultParser(it, {
                completed = true
                arguments?.getParcelable<ResultCallbackReceiver<StripePurchaseResult>>("callback")?.send(StripePurchaseResult.Success)
                dismiss()
            }, {
                completed = true
                arguments?.getParcelable<ResultCallbackReceiver<StripePurchaseResult>>("callback")?.send(StripePurchaseResult.Error(CancellationException(it)))
                dismiss()
            })
        }
    }

    override fun onBindingCreated(binding: WebViewBinding2, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        ensureBinding {
            val webSettings = webView.settings
            webSettings.loadsImagesAutomatically = true
            webSettings.javaScriptEnabled = true
            webSettings.mediaPlaybackRequiresUserGesture = false
            webSettings.domStorageEnabled = true

            webView.webViewClient = StripeWebViewClient(this@StripePurchaseFragment)
            webView.webChromeClient = StripeWebChromeClient()

            val stripeCheckout = arguments?.getParcelable<StripeCheckout>("purchase_page")
            stripeCheckout?.checkoutUrl?.let {
                webView.loadUrl(it)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!completed) {
            arguments?.getParcelable<ResultCallbackReceiver<StripePurchaseResult>>("callback")?.send(StripePurchaseResult.Error(CancellationException("Cancelled")))
        }
        super.onDismiss(dialog)
    }
}
