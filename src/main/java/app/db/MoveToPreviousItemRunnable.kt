package app.db

import app.binding2.StoriesFragment

/** Steps the stories screen back one item (DelayedMoveToPreviousItemAction posts it 500 ms later). */
class MoveToPreviousItemRunnable(private val fragment: StoriesFragment) : Runnable {
    override fun run() {
        if (fragment.isAdded && fragment.hasBinding) fragment.moveToPreviousItem()
    }
}
