/*
 * Hosts the shop web page in a WebView, loading the URL taken from the app config and wiring its
 * web client and scroll handler back to this fragment. Back presses walk the web history until the
 * start page, then leave the screen. A keyboard popup follows pause and resume, and
 * setProgressVisible animates the toolbar progress bar.
 */
package se.velrivik.pitch.ui.fragment.shop.web

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ShopWebFragmentBinding
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import ui.popup.KeyboardPopup
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.AppConfigHolder
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.combineTransitions
import shop.ShopFragmentOffsetHandler
import shop.ShopFragmentWebClient

class ShopWebFragment : BindingFragment2<ViewDataBinding>(R.layout.fragment_shop_web) {
    @JvmField var scrollProgress = DEFAULT_VALUE.toFloat()

    /**
     * This class sets it to true right after the page load is requested and after each web back
     * step, not when loading finishes.
     */
    val loaded = MutableLiveData(false)

    /** The swipe-refresh spinner: on until the page has loaded. */
    @JvmField val loading: androidx.lifecycle.LiveData<Boolean> =
        androidx.lifecycle.Transformations.map(loaded) { it != true }
    /**
     * Read once when the fragment is created; the back handler compares the current page with it.
     */
    val initialUrl = AppConfigHolder.getConfig().getBuildName()

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        with(binding as ShopWebFragmentBinding) {
            webContent.apply {
                // This static call turns off remote WebView debugging for the whole app process,
                // not only this view.
                WebView.setWebContentsDebuggingEnabled(false)
                webViewClient = ShopFragmentWebClient(this@ShopWebFragment, this)
                webChromeClient = WebChromeClient()
                onScrollProgressChanged = ShopFragmentOffsetHandler(this@ShopWebFragment)
                settings.javaScriptEnabled = true
                settings.loadsImagesAutomatically = true
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gray_screen_background
                    )
                )
                loadUrl(initialUrl)
            }

            loaded.value = true
        }
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and
        // added again with a new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Example: after moving from the start page to a product page, back returns to the
            // start page; the next back finds the URL equal to initialUrl and navigates up.
            // hasBinding keeps a press with no view from touching the binding.
            if (hasBinding && with(binding as ShopWebFragmentBinding) { webContent.canGoBack() && this.webContent.url != initialUrl }) {
                (binding as ShopWebFragmentBinding).webContent.goBack()
                loaded.value = true
            } else NavHostFragment.findNavController(this@ShopWebFragment).navigateUp()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The first use of helper here creates the popup with the activity, which is attached by
        // this point.
        helper.listener = ShopWebKeyboardListener(this)
        return view
    }

    val helper by lazy { KeyboardPopup(requireActivity()) }

    override fun onPause() {
        super.onPause()
        helper.clearAndDismiss()
    }

    override fun onResume() {
        super.onResume()
        helper.showIfAttached()
    }

    fun setProgressVisible(isVisible: Boolean) = with(binding as ShopWebFragmentBinding) {
        val visible = if (isVisible) View.VISIBLE else View.GONE
        // The tag keeps the last requested visibility so a running transition is not restarted
        val currentVisibility = toolbarLayout.progress.getTag(R.id.tag_visibility) ?: toolbarLayout.progress.visibility
        // Example: the bar is shown with no tag, and a call with false arrives. GONE differs, so
        // the tag becomes GONE and the bar fades and slides out. A second false call matches the
        // tag and skips the transition.
        if (currentVisibility != visible) {
            toolbarLayout.progress.setTag(R.id.tag_visibility, visible)
            val transition = combineTransitions(Fade(), Slide(Gravity.BOTTOM))
            transition.addTarget(toolbarLayout.progress)
            TransitionManager.beginDelayedTransition(container, transition)
            toolbarLayout.progress.visibility = visible
        }
        // Insets are requested on every call, whether or not the visibility changed.
        container.requestApplyInsets()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
