/*
 * Logs a failed story collection fetch through the view model's logger.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.logger

class StoryCollectionErrorHandler(private val viewModel: StoryCommentsViewModel) : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    viewModel.logger.error("Could not fetch story collection", error)
  }
}
