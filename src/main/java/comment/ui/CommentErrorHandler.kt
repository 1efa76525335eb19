/*
 * On an Rx failure, shows a toast whose text errorMessage derives from the throwable and the
 * view's context.
 */
package comment.ui

import android.view.View

import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.showToast

class CommentErrorHandler(private val view: View) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        view.context.showToast(throwable.errorMessage(view.context))
    }
}
