/*
 * Shows an error's message in a short Snackbar on the fragment's view; if the fragment has no
 * context or no view yet, nothing is shown.
 */
package app.binding2

import app.events.ErrorState
import com.google.android.material.snackbar.Snackbar
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment

class ErrorSnackbarShower(private val fragment: TopicDetailsFragment) : Function1<ErrorState, Unit> {
    override fun invoke(error: ErrorState) {
        fragment.context?.let { ctx ->
            fragment.view?.let { view ->
                Snackbar.make(view, error.getMessage(ctx), Snackbar.LENGTH_SHORT)
                    .show()
            }
        }
    }
}
