/*
 * Takes a pair of a story collection and an id and puts a fresh StoriesFragment into the child
 * container in one transaction. Whether it replaces or adds depends on whether any child fragment
 * exists.
 */
package app.binding2

import io.intercom.android.R
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.ui.fragment.SingleStoryFragment

// shows a StoriesFragment for the given collection and id in the fragment container
class ShowStoryFragmentAction(
    val fragment: SingleStoryFragment
) : Lambda<Unit>(1), (Pair<StoryCollection, Long>) -> Unit {

    override fun invoke(item: Pair<StoryCollection, Long>) {
        val tx = fragment.childFragmentManager.beginTransaction()
        // Counts every fragment in the child manager, not only those in this container, so any
        // existing child leads to replace.
        if (fragment.childFragmentManager.fragments.size > 0) {
            // a child fragment is already shown, replace it
            tx.replace(
                R.id.fragment_container,
                StoriesFragment.newInstance(
                    item.first,
                    item.second,
                    0
                )
            )
        } else {
            tx.add(
                R.id.fragment_container,
                StoriesFragment.newInstance(
                    item.first,
                    item.second,
                    0
                )
            )
        }
        // commit schedules the transaction, so the new fragment is not attached before invoke
        // returns.
        tx.commit()
    }
}
