/*
 * Shows the screen after a livestream ends: a title naming the club, a back icon, a stories
 * button, a share button, and a group that is visible only when notifications are off, either in
 * the system settings or in the app's own preferences. onBindingCreated loads the preferences
 * before anything reads them, then sets the group's visibility, wires the clicks and observes the
 * activity-independent mute view model. A true muted value recomputes the group, and a false one
 * disables the share button and shows the progress bar. The activity may rotate freely while this
 * fragment is resumed and is locked to portrait when it pauses.
 */
package se.velrivik.pitch.ui.fragment

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.PlayerOverlayBinding
import app.binding2.LiveStreamEndFragmentArgs
import app.prefs.AppPreferences
import app.ui.handlers.ShareDialogClickListener
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.NotificationChannel2
import se.velrivik.pitch.utils.BaseFullscreenFragment
import ui.click.StoriesClickListener
import app.viewmodel2.MuteViewModel

class LiveStreamEndFragment :
    BaseFullscreenFragment<PlayerOverlayBinding>(
        R.layout.fragment_livestream_end
    ) {
    override fun onBindingCreated(binding: PlayerOverlayBinding, savedInstanceState: Bundle?) {
        // This must run before updateNotificationGroup, because reading the lateinit preferences
        // earlier would throw.
        preferences = AppPreferences.getInstance(requireContext().applicationContext)

        binding.titleText.text =
            getString(R.string.livestream_ended_notification_message, getString(R.string.club_display_name))

        updateNotificationGroup()

        this.binding.icon.setOnClickListener { findNavController().navigateUp() }
        this.binding.primaryButton.setOnClickListener(StoriesClickListener(this))
        this.binding.secondaryButton.setOnClickListener(ShareDialogClickListener(this))

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        viewModel.muted.observe(viewLifecycleOwner, Observer { isMuted ->
            if (isMuted) {
                updateNotificationGroup()
            } else {
                resetButtonState()
            }
        })
        // onResume sets the same orientation again, so it is restored after returning from another
        // screen.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    fun updateNotificationGroup() {
        // Either switch being off is enough: with the system setting on and the preference off,
        // the group is shown.
        binding.group.isVisible = !areNotificationsEnabled() || !preferences.areNotificationsEnabled()
    }

    fun resetButtonState() {
        // Clearing the text and showing the progress bar leaves the button as a loading indicator
        // that cannot be tapped.
        binding.secondaryButton.isClickable = false
        binding.secondaryButton.text = ""
        binding.progressBar?.visibility = View.VISIBLE
    }

    val args: LiveStreamEndFragmentArgs by navArgs()

    val viewModel: MuteViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onPause() {
        super.onPause()
        // The lint suppression covers this fixed-portrait request.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun areNotificationsEnabled(): Boolean {
        val requireContext = requireContext()
        return NotificationManagerCompat.from(requireContext).run {
            // Before Android O there are no channels, so only the app-wide switch counts.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                areNotificationsEnabled()
            } else {
                val defaultChannel = getNotificationChannel(NotificationChannel2.DEFAULT.channelId)
                val liveStreamChannel = getNotificationChannel(NotificationChannel2.NEW_LIVESTREAM.channelId)
                val liveStreamLandscapeChannel =
                    getNotificationChannel(NotificationChannel2.NEW_LIVESTREAM_LANDSCAPE.channelId)
                val matchChannel = getNotificationChannel(NotificationChannel2.NEW_MATCH.channelId)
                val videoChannel = getNotificationChannel(NotificationChannel2.NEW_VIDEO.channelId)
                val articleChannel = getNotificationChannel(NotificationChannel2.NEW_ARTICLE.channelId)
                val anythingChannel = getNotificationChannel(NotificationChannel2.SEND_ME_ANYTHING.channelId)
                // All seven channels must exist for the per-channel check to apply.
                if (defaultChannel != null && liveStreamChannel != null && liveStreamLandscapeChannel != null &&
                    matchChannel != null && videoChannel != null && anythingChannel != null && articleChannel != null
                ) {
                    // A single channel the user has blocked makes the result false, so the group
                    // is shown.
                    defaultChannel.importance != NotificationManager.IMPORTANCE_NONE &&
                        liveStreamChannel.importance != NotificationManager.IMPORTANCE_NONE &&
                        liveStreamLandscapeChannel.importance != NotificationManager.IMPORTANCE_NONE &&
                        matchChannel.importance != NotificationManager.IMPORTANCE_NONE &&
                        videoChannel.importance != NotificationManager.IMPORTANCE_NONE &&
                        articleChannel.importance != NotificationManager.IMPORTANCE_NONE &&
                        anythingChannel.importance != NotificationManager.IMPORTANCE_NONE &&
                        areNotificationsEnabled()
                } else {
                    // A channel that was never created falls back to the app-wide setting
                    NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
                }
            }
        }
    }

    lateinit var preferences: AppPreferences

    companion object {
        const val ZERO: Int = 0
    }
}
