/*
 * Callback that ignores its Unit argument and makes the MatchFragment run loadArguments again.
 */
package app.binding2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.ui.fragment.MatchFragment

class MatchFragmentDismissAction(private val fragment: MatchFragment) : Lambda<Unit>(1), (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        fragment.loadArguments()
    }

}
