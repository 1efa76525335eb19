/*
 * Loads the address given in the navigation arguments into the layout's WebView. Each time a page
 * reports that it has loaded, it sets pageLoaded. It then navigates up, leaving the screen, when
 * the page address contains a fixed success address.
 */
package se.velrivik.pitch.ui.fragment.loyalty

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.WebViewBinding
import loyalty.LoyaltyTopUpArgs
import se.velrivik.pitch.kbfc.R
import app.binding2.WebViewFragment

class LoyaltyTopUpFragment : WebViewFragment<WebViewBinding>(R.layout.fragment_loyalty_top_up) {

    private val navArgs by navArgs<LoyaltyTopUpArgs>()

    override fun getWeb(binding: WebViewBinding): WebView = binding.webView

    override fun onPageLoaded(view: WebView?, url: String?, favicon: Bitmap?) {
        // This is set before the address check, so it also becomes true for the success page just
        // before the screen is left.
        pageLoaded.value = true

        // The top-up provider redirects here once the payment went through.
        if(url != null){
            // contains matches the success address anywhere in the URL, so a version with an added
            // path or query still closes the screen. A null url skips the check.
            if (url.contains("https://ininal-topup-successfully-completed-slmi3o8wsmszxeo8.com")) {
                findNavController().navigateUp()
            }
        }
    }

    override fun onBindingCreated(binding: WebViewBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.webView.loadUrl(navArgs.url)
    }
}
