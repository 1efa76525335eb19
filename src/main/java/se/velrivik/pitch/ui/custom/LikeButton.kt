/*
 * A like toggle whose icon is a Lottie heart animation. A click that checks it plays the animation
 * forward (backward on unlike), animates the icon padding between two XML-set values and may
 * vibrate; programmatic changes jump straight to the end state. The composition loads
 * asynchronously from setIcon, and compositionListener stores it, gives it to the shared drawable
 * and rescales it to iconSize. performClick raises performingClick so setChecked can tell the two
 * paths apart, and setCheckedWithText swaps the label after half of animatorDuration. The button
 * is hidden when HideFeedLikesFlag is on.
 */
package se.velrivik.pitch.ui.custom

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import app.config.flags.HideFeedLikesFlag
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.getFlagValue
import kotlin.math.min

class LikeButton(
    context: Context,
    attrs: AttributeSet?,
) : RoundCornersButton(context, attrs, R.attr.likeButtonStyle) {

    private var checkAnimator: ValueAnimator? = null
    /**
     * Half the composition's length after an animated change (100 when none is loaded) and 0 after
     * a programmatic one; the padding animation and the label swap both depend on it.
     */
    var animatorDuration = 100L
        private set
    private var checkedIconPadding: Int = 0
    private var uncheckedIconPadding: Int = 0
    private var vibrateOnClick = false
    @JvmField var transformer: IconTransformer? = null
    /**
     * True only while super.performClick runs, so setChecked calls made from that click animate.
     */
    private var performingClick = false
    /**
     * When false, isCheckable reports false and setChecked ignores every change.
     */
    var canBeLiked = true

    private val iconDrawable = LottieDrawable()
    private var compositionTask: LottieTask<LottieComposition>? = null
    private val failureListener: LottieListener<Throwable> = LottieListener { }
    @SuppressLint("RestrictedApi")
    private val compositionListener: LottieListener<LottieComposition> = LottieListener { loaded ->
        composition = loaded
        iconDrawable.setComposition(loaded)
        updateIconScale()
    }
    private var composition: LottieComposition? = null

    /** The icon drawable, for LikeStateListener (a composition listener of its own). */
    @JvmField val animationDrawable: LottieDrawable = iconDrawable

    /** The loaded icon composition; LikeStateListener sets it as compositionListener does. */
    var likeState: LottieComposition?
        get() = composition
        set(value) { composition = value }

    /** Rescales the icon to the current composition. */
    fun refresh() = updateIconScale()

    override fun isCheckable() = canBeLiked

    init {
        attrs?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(it, R.styleable.LikeButton)

            checkedIconPadding = typedArray.getDimensionPixelSize(R.styleable.LikeButton_likeCheckedIconPadding, 0)
            uncheckedIconPadding =
                typedArray.getDimensionPixelSize(R.styleable.LikeButton_likeUncheckedIconPadding, 0)
            setIcon(typedArray.getResourceId(R.styleable.LikeButton_likeIcon, 0))

            // Instantiated by reflection from a class name. A missing class, a failing no-arg
            // constructor or a class that is not an IconTransformer all yield null, and then no
            // transform runs.
            transformer = typedArray
                .getString(R.styleable.LikeButton_likeIconTransformer)
                ?.let { className ->
                    runCatching { Class.forName(className) }
                        .getOrNull()
                }
                ?.let { clazz ->
                    runCatching { clazz.newInstance() as IconTransformer }
                        .getOrNull()
                }
            transformer?.transform(context, iconDrawable)

            vibrateOnClick = typedArray.getBoolean(R.styleable.LikeButton_likeVibrateOnClick, true)
            typedArray.recycle()
        }

        // The sign of speed sets the direction: 1 plays toward the liked frame and -1 plays back
        // toward the unliked one.
        iconDrawable.repeatMode = ValueAnimator.REVERSE
        iconDrawable.speed = if (isChecked) 1f else -1f

        setIcon(iconDrawable)
        iconDrawable.setProgress(
            when {
                isChecked -> 1f
                else -> 0f
            },
        )

        visibility = when {
            getFlagValue(HideFeedLikesFlag) as Boolean -> GONE
            else -> VISIBLE
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textWidth = when (val text = text?.takeIf { !it.isBlank() }) {
            null -> 0f
            else -> paint.measureText(text.toString())
        }
        // The width is forced exactly; for example, icon 48, padding 8 and 8, text 30 and
        // iconPadding 6 give 100 px.
        val desiredWidth = iconDrawable.intrinsicWidth + paddingLeft + paddingRight +
            textWidth + iconPadding
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(desiredWidth.toInt(), View.MeasureSpec.EXACTLY),
            heightMeasureSpec,
        )
    }

    override fun performClick(): Boolean {
        performingClick = true
        val result = super.performClick()
        performingClick = false

        // When enabled, it vibrates after every click, whether or not the checked state changed.
        if (vibrateOnClick) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            if (vibrator != null) {
                when {
                    // API 29 and up use the predefined tick, API 26 and up a 32 ms one-shot at
                    // full amplitude 255, and older releases the deprecated 32 ms call.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        vibrator.vibrate(
                            VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK),
                        )
                    }
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                        vibrator.vibrate(
                            VibrationEffect.createOneShot(32, 255),
                        )
                    }
                    else -> {
                        @Suppress("DEPRECATION")
                        vibrator.vibrate(32)
                    }
                }
            }
        }

        return result
    }

    override fun setChecked(checked: Boolean) {
        // Ignored when the state is unchanged or the button cannot be liked.
        if (checked != isChecked && canBeLiked) {
            super.setChecked(checked)
            checkAnimator?.cancel()
            iconDrawable.cancelAnimation()
            if (performingClick) {
                // The padding animates from its current value to the target for the new state.
                checkAnimator = ValueAnimator
                    .ofInt(
                        iconPadding.toInt(),
                        when (checked) {
                            true -> checkedIconPadding
                            false -> uncheckedIconPadding
                        },
                    )
                    .apply {
                        addUpdateListener {
                            setIconPadding(it.animatedValue as Int)
                        }
                    }
                // Example: an 800 ms composition gives 400 ms of padding animation that starts 200
                // ms in.
                animatorDuration = iconDrawable.composition?.let { (it.duration * 0.5).toLong() } ?: 100L
                checkAnimator?.setDuration(animatorDuration)

                checkAnimator?.startDelay = animatorDuration / 2
                checkAnimator?.start()
                iconDrawable.speed = when (checked) {
                    true -> 1f
                    false -> -1f
                }
                iconDrawable.playAnimation()
                // Without a ViewGroup parent, this return also skips the requestLayout below.
                val group = parent as? ViewGroup ?: return
                TransitionManager.beginDelayedTransition(group, AutoTransition())
            } else {
                // Programmatic path: jump to the final padding and frame, and set the duration to
                // 0 so a pending label swap runs at once.
                checkAnimator = null
                setIconPadding(
                    when (checked) {
                        true -> checkedIconPadding
                        false -> uncheckedIconPadding
                    },
                )
                iconDrawable.setProgress(
                    when (checked) {
                        true -> 1f
                        false -> 0f
                    },
                )
                animatorDuration = 0
            }
            requestLayout()
        }
    }

    override fun setIconSize(iconSize: Int) {
        super.setIconSize(iconSize)
        updateIconScale()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        requestLayout()
    }

    /**
     * Detaches both listeners from the previous task first, so a late result from an earlier load
     * cannot overwrite the new icon.
     */
    fun setIcon(@RawRes animationResId: Int) {
        composition = null
        compositionTask?.let { task ->
            synchronized(task) {
                task.removeFailureListener(failureListener)
            }
        }
        compositionTask?.let { task ->
            synchronized(task) {
                task.removeListener(compositionListener)
            }
        }

        compositionTask = LottieCompositionFactory.fromRawRes(context, animationResId).apply {
            addFailureListener(failureListener)
            addListener(compositionListener)
        }
    }

    fun updateIconScale() {
        // Fits the composition's shorter side to iconSize: iconSize 24 and bounds of 96 by 120
        // give 0.25. With no composition the scale is 0.
        iconDrawable.scale = composition?.let { iconSize.toFloat() / min(it.bounds.width(), it.bounds.height()) }
            ?: 0f
        iconDrawable.invalidateSelf()
    }

    /**
     * Reads isChecked when it runs rather than when it is posted, so the label follows the state
     * at that moment.
     */
    private inner class TextSwapRunnable(
        private var checkedText: String?,
        private var uncheckedText: String?,
    ) : Runnable {

        override fun run() {
            text = when {
                isChecked -> checkedText
                else -> uncheckedText
            }
        }
    }

    /**
     * Implementations named in XML need a public no-arg constructor for the reflective creation in
     * init.
     */
    fun interface IconTransformer {
        fun transform(context: Context, iconDrawable: LottieDrawable)
    }

    companion object {
        @JvmStatic
        fun LikeButton.applyCanBeLiked(likeable: Boolean) {
            this.canBeLiked = likeable
        }

        @JvmStatic
        fun LikeButton.setCheckedWithText(checked: Boolean, checkedText: String?, uncheckedText: String?) {

            // Cancels any label swap still pending from an earlier call, so only the latest one
            // applies.
            val oldRunnable = getTag(R.id.tag_runnable) as? Runnable?
            if (oldRunnable != null) {
                removeCallbacks(oldRunnable)
            }

            // This must come before the delay is read, because setChecked updates
            // animatorDuration; outside a click, a real change sets it to 0.
            isChecked = checked
            val textSwapRunnable =
                TextSwapRunnable(checkedText, uncheckedText)
            postDelayed(textSwapRunnable, animatorDuration / 2)
            // Stored under a view tag so the next call can find and cancel it.
            setTag(R.id.tag_runnable, textSwapRunnable)
        }

        /** [applyCanBeLiked] under the name some item bindings call: only a logged-in user can like. */
        @JvmStatic
        fun LikeButton.setLoggedIn(loggedIn: Boolean) = applyCanBeLiked(loggedIn)

        /** [setCheckedWithText] under the name some item bindings call. */
        @JvmStatic
        fun LikeButton.setLikeState(liked: Boolean, likedText: String?, unlikedText: String?) =
            setCheckedWithText(liked, likedText, unlikedText)
    }

}
