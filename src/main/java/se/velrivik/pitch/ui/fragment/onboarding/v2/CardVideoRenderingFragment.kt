/*
 * Plays a bundled card-rendering video and animates the card layout so its motion ends with the
 * video, then moves on in onboarding. onBindingCreated starts the player and registers the
 * fragment as its listener. On STATE_READY, onPlayerStateChanged times the rotate, translate and
 * scale animations from the video duration and starts animationSet on the included layout. The
 * set's end listener hides the video and, a second later, calls handleRenderingFinished, which
 * sends the user on according to gold membership.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import analytics.AnalyticsContextHolder
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.navigation.fragment.NavHostFragment
import app.ui.elements.Rotate3dAnimation
import com.google.android.exoplayer2.Player
import app.databinding.CardVideoBinding
import app.onboarding4.CardPresentation
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.bindPlayer
import se.velrivik.pitch.utils.createMediaSource
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.navigateTo

class CardVideoRenderingFragment :
    BindingFragment2<CardVideoBinding>(R.layout.fragment_onboarding_v2_card_video_rendering), Player.EventListener {

    companion object {
        const val NAVIGATION_BAR_COLOR: Int = 0
    }

    /** Animation duration in ms; the card animations start at
    (video length - animation duration)
     */
    private val durationMillis = 1064L

    /**
     * These three card animations get their startOffset in onPlayerStateChanged, not here, because
     * the offset depends on the video length.
     */
    private val rotateAnimation = Rotate3dAnimation(6.666F, 0F, 0F, 0F, 0F, 0F).apply {
        duration = durationMillis
    }
    /**
     * Slides the card up from 32% of the parent's height below its place to its final position.
     */
    private val translateAnimation =
        TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0F, Animation.RELATIVE_TO_PARENT, 0F, Animation.RELATIVE_TO_PARENT, 0.32F, Animation.RELATIVE_TO_PARENT, 0F).apply {
            duration = durationMillis
        }
    /**
     * Grows the card from 76.66% width and 23% height to full size, pivoting on the parent's
     * center.
     */
    private val scaleAnimation =
        ScaleAnimation(0.7666F, 1F, 0.23F, 1F, Animation.RELATIVE_TO_PARENT, 0.5F, Animation.RELATIVE_TO_PARENT, 0.5F).apply {
            duration = durationMillis
        }

    private val animationSet = AnimationSet(true).apply {
        addAnimation(rotateAnimation)
        addAnimation(translateAnimation)
        addAnimation(scaleAnimation)

        // The fade-in keeps a fixed 7500 ms offset and is never retimed, so it runs from 7500 to
        // 8100 ms whatever the video length.
        val alphaAnimation = AlphaAnimation(0F, 1F).apply {
            startOffset = 7500L
            duration = 600L
        }
        addAnimation(alphaAnimation)

        // fillBefore applies the start values while offsets are pending, keeping the card at alpha
        // 0 until the fade-in; fillAfter false drops every transform once the set ends.
        fillBefore = true
        fillAfter = false
        interpolator = AccelerateDecelerateInterpolator()

        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            // Fires once after the last child, the fade-in included, has ended; the
            // CardPresentation event then carries skipAllowed false.
            override fun onAnimationEnd(animation: Animation) {
                activity?.window?.navigationBarColor = NAVIGATION_BAR_COLOR
                binding.videoView.visibility = View.INVISIBLE

                binding.root.postDelayed(
                    {
                        handleRenderingFinished(false)
                    }, 1000
                )

            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    /**
     * Sticky immersive mode shows swiped-in bars only briefly over the video.
     */
    override fun applySystemBarStyle() {
        binding.root.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     * Tracks CardPresentation first, then routes a missing or non-gold user to
     * CheckPremiumFragment and pops back otherwise. Any exception, such as findNavController
     * failing outside a NavHost, is logged and swallowed after the event is already sent.
     */
    fun handleRenderingFinished(skipAllowed: Boolean) {
        CardPresentation(skipAllowed).track(AnalyticsContextHolder.context)
        try {
            val user = CurrentUser.getUser()
            if (user == null || !user.isGoldMember) {
                val controller = NavHostFragment.findNavController(this)
                controller.navigateTo(
                    CardVideoRenderingFragmentDirections.actionCardVideoRenderingToCheckPremiumFragment()
                )
            } else {
                activity?.onBackPressed()
            }
        } catch (e: Exception) {
            logger(this).logcatSink
                .logError(e.message ?: "CardVideoRenderingFragment, exception message is empty", e)
        }
    }

    /**
     * Registering the fragment as listener is what lets onPlayerStateChanged start the card
     * animation.
     */
    override fun onBindingCreated(binding: CardVideoBinding, savedInstanceState: Bundle?) {
        val videoUri = Uri.parse("file:///android_asset/video_render_card.mp4")
        val mediaSource = videoUri.createMediaSource(requireContext(), null, null, null)
        binding.videoView.bindPlayer(this, 4).play()
        binding.videoView.bindPlayer(this, 4).setMediaSource(mediaSource)
        binding.videoView.bindPlayer(this, 4).prepare()
        binding.videoView.bindPlayer(this, 4).addListener(this)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            // Every transition reporting STATE_READY recomputes the offsets and restarts the set
            // from its beginning.
            Player.STATE_READY -> {

                // Animation starts after `(video length - animation duration)` milliseconds
                val animations = listOf(rotateAnimation, translateAnimation, scaleAnimation)
                animations.forEach {
                    // Example: a 5000 ms video gives 5000 - 1064 = 3936 ms, so the card's motion
                    // ends together with the video.
                    it.startOffset = binding.videoView.bindPlayer(this, 4).duration - durationMillis
                }

                binding.includedLayout.root.visibility = View.VISIBLE
                binding.includedLayout.root.startAnimation(animationSet)
            }
        }
    }

}
