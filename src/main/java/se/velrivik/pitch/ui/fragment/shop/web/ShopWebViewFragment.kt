/*
 * Shows a shop page in a WebView from the url navigation argument, set up like the shop web screen
 * but with DOM storage and media autoplay enabled. Back presses go back in web history until the
 * first page, then navigate up; newInstance builds the fragment with the url in its arguments.
 */
package se.velrivik.pitch.ui.fragment.shop.web

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.databinding.ShopWebViewBinding
import app.playback.MenuItemClickListener
import ui.popup.KeyboardPopup
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2
import shop.ShopWebViewClient
import shop.ShopWebViewFragmentArgs
import shop.ShopWebViewOffsetHandler

class ShopWebViewFragment : BindingFragment2<ViewDataBinding>(R.layout.fragment_shop_web_view) {
    /**
     * Reads the fragment arguments lazily; newInstance stores the URL under the "url" key.
     */
    val args by navArgs<ShopWebViewFragmentArgs>()
    var scrollProgress = DEFAULT_VALUE.toFloat()

    val loaded = MutableLiveData(false)
    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        with(binding as ShopWebViewBinding) {
            webView.apply {
                WebView.setWebContentsDebuggingEnabled(false)
                webViewClient = ShopWebViewClient(this@ShopWebViewFragment, this)
                webChromeClient = WebChromeClient()
                onScrollProgressChanged = ShopWebViewOffsetHandler(this@ShopWebViewFragment)
                settings.javaScriptEnabled = true
                settings.loadsImagesAutomatically = true
                // Media may start playing without a user tap, and DOM storage lets pages keep
                // local and session storage.
                settings.mediaPlaybackRequiresUserGesture = false
                settings.domStorageEnabled = true
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gray_screen_background
                    )
                )
                // A null url loads nothing, yet loaded is still set to true below.
                args.url?.let { loadUrl(it) }
            }
            loaded.value = true
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When args.url is null, the comparison only stops the web back step if the view's URL
            // is also null.
            if (hasBinding && with(binding as ShopWebViewBinding) { webView.canGoBack() && this.webView.url != args.url }) {
                (binding as ShopWebViewBinding).webView.goBack()
                loaded.value = true
            } else NavHostFragment.findNavController(this@ShopWebViewFragment).navigateUp()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The first access to helper creates the keyboard popup and gives it a
        // MenuItemClickListener for this fragment.
        helper.listener = MenuItemClickListener(this)
        return view
    }

    val helper by lazy { KeyboardPopup(requireActivity()) }

    override fun onPause() {
        super.onPause()
        // The popup is cleared on pause and shown again on resume if attached.
        helper.clearAndDismiss()
    }

    override fun onResume() {
        super.onResume()
        helper.showIfAttached()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun newInstance(url: String) = ShopWebViewFragment().apply {
            arguments = Bundle().also {
                it.putString("url", url)
            }
        }
    }
}
