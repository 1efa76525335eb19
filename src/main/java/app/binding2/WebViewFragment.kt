/*
 * Base fragment for screens built around a WebView: subclasses supply the WebView from their
 * binding, and onBindingCreated enables JavaScript, DOM storage, automatic images and autoplay,
 * installs a ContentWebViewClient and registers back handling tied to the view lifecycle. A back
 * press steps back through web history first and leaves the screen through navigateBack only when
 * there is no earlier page or no binding. onPageLoaded sets pageLoaded, and areCommentsLoaded
 * follows it inverted.
 */
package app.binding2

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import se.velrivik.pitch.utils.BindingFragment2

abstract class WebViewFragment<V : ViewDataBinding>(
    layoutRes: Int
) : BindingFragment2<V>(layoutRes) {

    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // hasBinding is checked first, so a back press after the view is gone skips the
            // binding and simply navigates.
            if (hasBinding && getWeb(binding).canGoBack()) {
                getWeb(binding).goBack()
            } else {
                navigateBack()
            }
        }

    }

    open fun navigateBack() {
        findNavController()
            .navigateUp()
    }

    /**
     * Stays unset until a page finishes loading, and is then set to true.
     */
    val pageLoaded = MutableLiveData<Boolean>()

    /** The pull-to-refresh spinner of the web screen: shown until the page has loaded. */
    @JvmField val areCommentsLoaded: androidx.lifecycle.LiveData<Boolean> =
        androidx.lifecycle.Transformations.map(pageLoaded) { it != true }

    abstract fun getWeb(binding: V): WebView

    override fun onBindingCreated(binding: V, savedInstanceState: Bundle?) {
        getWeb(binding).run {
            settings.loadsImagesAutomatically = true
            settings.javaScriptEnabled = true
            settings.mediaPlaybackRequiresUserGesture = false
            settings.domStorageEnabled = true
            webViewClient = ContentWebViewClient(this@WebViewFragment as WebViewFragment<ViewDataBinding>)
            // Runs after the settings and client are in place, so subclasses can load content with
            // that configuration already applied.
            onWebViewReady(this)
        }
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
            viewLifecycleOwner,
            backCallback
        )
    }

    open fun onWebViewReady(web: WebView) {
    }

    open fun onPageLoaded(view: WebView?, url: String?, favicon: Bitmap?) {
        pageLoaded.value = true
    }
}
