/*
 * Logs a failed story item fetch, with its throwable, through the view model's log sink.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.NavigationUtils.loggers

class StoryItemErrorHandler(val viewModel: StoryCommentsViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.loggers.logSink.logError("Could not fetch story item", e)
    }
}
