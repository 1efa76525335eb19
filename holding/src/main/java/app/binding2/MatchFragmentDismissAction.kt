package app.binding2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.ui.fragment.MatchFragment

/**
 * The argument is ignored, and each call reloads the fragment's arguments.
 */
class MatchFragmentDismissAction(private val fragment: MatchFragment) : Lambda<Unit>(1), (Void?) -> Unit {

    override fun invoke(Void: Void?) {
        fragment.loadArguments()
    }

}
