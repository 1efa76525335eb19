/*
 * A no-argument callback that reloads the video with the stored start time and repost flag.
 */
package app.viewmodel2

class MatchRefreshAction(
    private val viewModel: VideoDetailsViewModel,
    private val startTime: Long,
    private val repost: Boolean
) : () -> Unit {
  override fun invoke() {
    viewModel.loadVideo(startTime, repost)
  }
}
