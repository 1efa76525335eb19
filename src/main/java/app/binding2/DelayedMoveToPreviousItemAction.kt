/*
 * Posts a MoveToPreviousItemRunnable for the fragment to run 500 ms after being invoked; nothing
 * is posted when the fragment has no view.
 */
package app.binding2

import app.db.MoveToPreviousItemRunnable

class DelayedMoveToPreviousItemAction (private val fragment: StoriesFragment) : ((Unit) -> Unit) {
    override fun invoke(p1: Unit) {
        fragment.view?.postDelayed(MoveToPreviousItemRunnable(fragment), 500)
    }
}
