/*
 * View helpers for animation, padding, video players, bottom sheets, wheel pickers and scrolling a
 * list after layout. The scroll helpers register a global layout listener, then request a layout
 * so the listener fires on the next pass.
 */
@file:JvmName("ViewExtensionsKt")

package se.velrivik.pitch.utils

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.aigestudio.wheelpicker.WheelPicker
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ads.AdsLoader
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.transition.TransitionManager
import se.velrivik.pitch.ui.custom.CustomBottomSheetBehavior
import app.inscription.MultiCaseObserver

/**
 * Swings translationX with shrinking amplitude (25, 15, 6 px) back to 0; the animator is returned
 * unstarted, so the caller must start it.
 */
fun View.shake(duration: Long) = ObjectAnimator.ofFloat(this, "translationX", 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f).setDuration(duration)

fun View.fadeOut(duration:Long? = null, endTranslation:Float = 280f) = animate().alpha(0f).translationY(endTranslation).apply{duration?.let { this.setDuration(it) }}

/**
 * Alpha and offset are reset first so the fade always starts transparent at startTranslation,
 * whatever an earlier fade left.
 */
fun View.fadeIn(duration: Long? = null, startTranslation: Float = 0f) = clearAnimation().run {
    visibility = View.VISIBLE
    translationY = startTranslation
    alpha = 0f
    animate().alpha(1f).translationY(0f).apply { duration?.let { setDuration(it) } }
}

/**
 * Replaces only the bottom padding; a null bottom keeps the current value.
 */
fun View.setBottomPadding(bottom: Int?=null, left: Int? = null, top: Int? = null, right: Int? = null) = setPadding(paddingLeft, paddingTop, paddingRight, bottom ?: paddingBottom)

// Reuses the view's player, or creates one tied to the owner's lifecycle.
fun PlayerView.bindPlayer(owner: LifecycleOwner, resizeMode: Int? = null, adsLoader: AdsLoader? = null): SimpleExoPlayer {
    resizeMode?.let { setResizeMode(it) }
    val createPlayer = { SimpleExoPlayer.Builder(context).build() }
    // The also block binds to createPlayer(), so only a newly built player gets the lifecycle
    // observer and ads loader; a reused one gets neither.
    return (player as? SimpleExoPlayer) ?: createPlayer()
            .also {
                player = it
                owner.lifecycle.addObserver(PlayerLifecycleObserver(it, this))
                adsLoader?.setPlayer(it)
            }
}

fun View.setHidden(hidden: Boolean) {
    // Requires an attached view, since a null parent fails the cast.
    TransitionManager.beginDelayedTransition(parent as ViewGroup, null)
    visibility = if (hidden) View.GONE else View.VISIBLE
}

fun View.bindBottomSheet(
    fragment: Fragment,
    threshold: Float = 0.2f,
    onClose: () -> Unit
): BottomSheetStateObserver {

    val behavior = BottomSheetBehavior.from(this)
    val actualObserver = when (behavior) {
        is CustomBottomSheetBehavior -> behavior.internalCallback
        else -> null
    }

    val stateObserver = actualObserver ?: BottomSheetStateObserver(behavior)

    // The sheet opens expanded at once; both streams receive onClose and are observed for the
    // fragment's lifecycle.
    stateObserver.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    stateObserver.apply {
        stateLiveData.observe(fragment, MultiCaseObserver(onClose))
        slideLiveData.observe(fragment, ThresholdObserver(threshold, stateObserver, onClose))
    }
    return stateObserver
}

fun WheelPicker.applyFastScrolling() {
    // For example, a minimum velocity of 50 becomes 350, and the maximum becomes 1050.
    minFlingY *= 50
    minimumVelocity *= 7
    maximumVelocity = minimumVelocity * 3
}

fun RecyclerView.scrollOnLayout(position: Int = 1) {
    viewTreeObserver.apply {
        addOnGlobalLayoutListener(
            ScrollToLastItemListener(this, this@scrollOnLayout, position)
        )
    }
    // Schedules a layout pass so the listener runs even when nothing else would trigger one.
    requestLayout()
}

fun RecyclerView.scrollOnLayoutThen(position: Int = RecyclerView.NO_POSITION, onStop: () -> Unit = {}) {
    viewTreeObserver.apply {
        addOnGlobalLayoutListener(OneShotScrollListener(this, this@scrollOnLayoutThen, position, onStop))
    }
    requestLayout()
}
