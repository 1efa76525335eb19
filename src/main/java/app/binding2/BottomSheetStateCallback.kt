/*
 * Reacts to bottom-sheet state changes on the video detail screen by swapping which header row is
 * visible, pausing or resuming playback, and restyling the system bars. On full expansion it saves
 * whether the player was playing into sheet.shouldAutoScroll and pauses it. If the current item's
 * promo link points at one of the flavor's own hosts, it also reopens that link in MainActivity.
 * The touch listener is notified last, after every state.
 */
package app.binding2

import android.content.Intent
import android.net.Uri
import android.view.View
import app.databinding.VideoDetailBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.FlavorConfig

class BottomSheetStateCallback(private val sheet: StoriesFragment, private val binding: VideoDetailBinding) : (Int?) -> Unit {

    override fun invoke(state: Int?) {
        // Any state other than collapsed, including null, counts as touching.
        sheet.isTouching = state != BottomSheetBehavior.STATE_COLLAPSED
        binding.linearLayout.visibility = if (state == BottomSheetBehavior.STATE_EXPANDED) View.GONE else View.VISIBLE
        binding.appBarLayout.visibility = if (state == BottomSheetBehavior.STATE_EXPANDED) View.VISIBLE else View.GONE
        when (state) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                // Restores playback from the flag saved when the sheet was last expanded.
                binding.playerView.player?.playWhenReady = sheet.shouldAutoScroll
                sheet.isPlaybackSuspended = false
                sheet.applySystemBarStyle()
            }
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                sheet.isPlaybackSuspended = false
                sheet.applySystemBarStyle()
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                // With no player attached, the earlier saved flag is kept as it is.
                val isPlaying = binding.playerView.player?.playWhenReady ?: sheet.shouldAutoScroll
                sheet.shouldAutoScroll = isPlaying
                binding.playerView.player?.playWhenReady = false
                sheet.isPlaybackSuspended = false
                sheet.applySystemBarStyle()
                sheet.viewModel.currentItem.value?.promoLink?.let { promoLink ->
                    runCatching {
                        val uri = Uri.parse(promoLink)
                        val appInfo = FlavorConfig.flavor.appInfo()
                        // Hosts are matched exactly against the flavor's link hosts; if parsing or
                        // lookup throws, runCatching swallows it and the link is ignored.
                        uri.host in appInfo.alternativeLinkDomains || uri.host in listOf(appInfo.appLink, appInfo.appLinkAlternative, appInfo.testAppLink, appInfo.testAppLinkAlternative)
                    }.onSuccess { isAppDomain ->
                        if (isAppDomain) {
                            val activity = sheet.mainActivity
                            runCatching { Uri.parse(promoLink) }.onSuccess { uri ->
                                val intent = Intent(Intent.ACTION_VIEW, uri, activity, MainActivity::class.java)
                                intent.putExtra("branch_force_new_session", true)
                                activity.startActivity(intent)
                            }
                        }
                    }
                }
            }
        }

        // Runs for every state, including null, so the listener always gets the flag set above.
        sheet.touchListener?.onTouchChanged(sheet.isTouching)
    }
}
