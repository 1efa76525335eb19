/*
 * Decides whether comments show: only for a logged-in user when the flavor's features enable
 * comments.
 */
package app.binding2

import se.velrivik.pitch.utils.KbfcFlavorConfig

object VisibilityPredicate : Function1<Boolean, Boolean> {
    override fun invoke(loggedIn: Boolean): Boolean {
        return loggedIn && KbfcFlavorConfig.features().commentsEnabled
    }
}
