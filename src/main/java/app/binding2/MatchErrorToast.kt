/*
 * Error callback that shows the error's message as a toast and skips it when the fragment has no
 * context, such as while it is detached.
 */
package app.binding2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.ui.fragment.MatchFragment
import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.showToast

class MatchErrorToast(private val fragment: MatchFragment) : Lambda<Unit>(1),
    Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        val context = fragment.context ?: return
        context.showToast(error.errorMessage(context))
    }

}
