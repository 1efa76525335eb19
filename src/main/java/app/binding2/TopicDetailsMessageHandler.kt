/*
 * Shows an error state as a short Snackbar on the topic details fragment. Nothing is shown when
 * the fragment has no context or no view. A null message shows as empty text.
 */
package app.binding2

import app.events.ErrorState
import com.google.android.material.snackbar.Snackbar
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew

class TopicDetailsMessageHandler(
    private val fragment: TopicDetailsFragmentNew
) : Function1<ErrorState, Unit> {
    override fun invoke(errorState: ErrorState) {
        fragment.context?.let { context ->
            fragment.view?.let { view -> Snackbar.make(view, errorState.getMessage(context) ?: "", Snackbar.LENGTH_SHORT).show() }
        }
    }
}
