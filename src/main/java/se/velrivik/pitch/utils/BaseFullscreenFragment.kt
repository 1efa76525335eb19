package se.velrivik.pitch.utils

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import theme.ThemeType

abstract class BaseFullscreenFragment<B : ViewDataBinding>(
    @LayoutRes resId: Int
) : BindingFragment2<B>(resId) {

    /**
     * A transparent status bar lets the fullscreen content show behind it.
     */
    @ColorRes protected open val statusBarColorRes = android.R.color.transparent
        get() = statusBarColor() ?: field
    @get:ColorRes override val statusBarColor: Int? get() = statusBarColorRes

    override val transitionEnabled: Boolean get() = true

    /**
     * Per-screen system bar style, asked each time the bars are styled: null keeps the base
     * style (the flavour's). A screen whose bars follow its own state (a collapsing app bar)
     * overrides these.
     */
    open fun isLightStatusBar(): Boolean? = null

    open fun isLightNavigationBar(): Boolean? = null

    /** The status bar colour (a colour resource); null keeps [statusBarColorRes]. */
    @ColorRes
    open fun statusBarColor(): Int? = null

    /** Which styling this screen uses. */
    open val themeType: ThemeType
        get() = ThemeType.Default

    override val lightStatusBar: Boolean?
        get() = isLightStatusBar() ?: super.lightStatusBar

    override val lightNavigationBar: Boolean?
        get() = isLightNavigationBar() ?: super.lightNavigationBar

    /**
     * Keeps the fragment's view laid out fullscreen behind the system bars.
     */
    override fun applySystemBarStyle() {
        // LAYOUT_FULLSCREEN is ORed onto the existing flags, keeping those the parent set. Insets
        // are requested again so they match the new layout.
        super.applySystemBarStyle()
        if (!isDetached) {
            view?.let {
                val flags = it.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                it.systemUiVisibility = flags
                it.requestApplyInsets()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        activity?.window?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
                }
            }
            // Without this flag the window does not draw the status bar background, so its colour
            // is not applied.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        // This overwrites every system UI flag on the view, unlike applySystemBarStyle, which adds
        // to them.
        view?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The activity window outlives this fragment, so the non-fullscreen state is restored when
        // the view goes away.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (includeStatusBarPadding()) {
            view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight(), view.paddingRight, view.paddingBottom)
        }
        if (!canNavigateBack) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : androidx.activity.OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back stays on this screen; it is left through its own buttons only.
                }
            })
        }
        // Insets are requested once the hierarchy exists so its views receive them.
        view.requestApplyInsets()
    }

    /** Whether the content starts below the status bar (padded by its height) rather than behind it. */
    open fun includeStatusBarPadding(): Boolean = true

    /** Whether the system back button leaves this screen. */
    open val canNavigateBack: Boolean = true

    private fun statusBarHeight(): Int {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id != 0) resources.getDimensionPixelSize(id) else 0
    }
}
