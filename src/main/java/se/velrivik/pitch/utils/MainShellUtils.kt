package se.velrivik.pitch.utils

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

/** Navigates only when the destination is not the one already shown. */
fun NavController.navigateIfNeeded(@IdRes destinationId: Int, directions: NavDirections) {
    if (currentDestination?.id != destinationId) navigateSafe(directions)
}

/** The flavour's status and navigation bar colours and icon brightness. */
fun Activity.setupSystemBars() {
    window.statusBarColor = ContextCompat.getColor(this, R.color.statusBarColor)
    window.navigationBarColor = ContextCompat.getColor(this, R.color.navigationBarColor)
    WindowInsetsControllerCompat(window, window.decorView).apply {
        isAppearanceLightStatusBars = KbfcFlavorConfig.instance.config.lightStatusBar == true
        isAppearanceLightNavigationBars = KbfcFlavorConfig.instance.config.lightNavigationBar == true
    }
}

/** A small label naming the backend environment, shown on top of the content outside production. */
fun Activity.showEnvironmentIndicator(isProduction: Boolean) {
    val content = findViewById<ViewGroup>(android.R.id.content) ?: return
    val existing = content.findViewWithTag<TextView>(ENVIRONMENT_INDICATOR_TAG)
    if (isProduction) {
        existing?.let { content.removeView(it) }
        return
    }
    val label = existing ?: TextView(this).also {
        it.tag = ENVIRONMENT_INDICATOR_TAG
        it.setBackgroundColor(Color.RED)
        it.setTextColor(Color.WHITE)
        content.addView(it, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }
    label.text = ProdEnvironmentConfig.instance.environment()
}

private const val ENVIRONMENT_INDICATOR_TAG = "environment_indicator"

/** Slides the view up into place from [offset] px below, fading it in. */
fun View.slideIn(offset: Float): ViewPropertyAnimator {
    translationY = offset
    alpha = 0f
    visibility = View.VISIBLE
    return animate().translationY(0f).alpha(1f)
}

/** Slides the view [offset] px down, fading it out; it is gone at the end. */
fun View.slideOut(offset: Float): ViewPropertyAnimator =
    animate().translationY(offset).alpha(0f).withEndAction { visibility = View.GONE }

/** A short scale pulse drawing attention to the view. */
fun View.bounce(duration: Long): ViewPropertyAnimator =
    animate().scaleX(1.1f).scaleY(1.1f).setDuration(duration / 2).withEndAction {
        animate().scaleX(1f).scaleY(1f).setDuration(duration / 2).start()
    }

/** Sets the bottom margin, keeping the others. */
fun View.setMargins(bottom: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.bottomMargin = bottom
    layoutParams = params
}

/** Runs [request] on the main thread, after what is queued there (image loads start there). */
fun enqueue(request: () -> Any?) {
    android.os.Handler(android.os.Looper.getMainLooper()).post { request() }
}

/** An error's short form, used as a dialog title. */
fun Throwable.formatException(context: android.content.Context): CharSequence = shortErrorMessage(context)

/** An error's full message, used as a dialog text. */
fun Throwable.formatErrorDetails(context: android.content.Context): CharSequence = errorMessage(context)

/** Rebinds the items in place (no full reset), e.g. after their sizes changed with the item count. */
fun androidx.recyclerview.widget.RecyclerView.softUpdate() {
    adapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
}
