/*
 * Shows a Stripe customer portal page in a toolbar web view: the URL comes from navigation
 * arguments and is loaded once the base class hands over the ready web view, and the toolbar's
 * close item navigates back.
 */
package se.velrivik.pitch.ui.fragment.stripe

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.navigation.fragment.navArgs
import app.binding2.WebViewFragment
import app.databinding.ToolbarWebViewBinding
import navargs.StripeCustomerPortalFragmentArgs
import se.velrivik.pitch.kbfc.R

class StripeCustomerPortalFragment :
    WebViewFragment<ToolbarWebViewBinding>(R.layout.fragment_stripe_customer_portal) {

    private val navArgs: StripeCustomerPortalFragmentArgs by navArgs()

    override fun getWeb(binding: ToolbarWebViewBinding): WebView =
        binding.webView

    override fun onWebViewReady(webView: WebView) {
        webView.loadUrl(navArgs.url)
    }

    override fun onBindingCreated(binding: ToolbarWebViewBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // Toolbar menu clicks are routed through onOptionsItemSelected, so the close item and any
        // inherited handling share one path.
        binding.toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.close -> {
                navigateBack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
}
