/*
 * Moves the stories pager to the requested story once data is available, retrying every 100 ms
 * through the fragment's handler. A valid position wins; otherwise the story is looked up by id in
 * the differ's current items.
 */
package app.binding2

import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.ui.fragment.StoriesListFragment

class StoryScrollTask(private val adapter: StoriesListFragment.StoriesPagerAdapter, private val fragment: StoriesListFragment) : Runnable {

    override fun run() {
        if (adapter.itemCount == 0) {
            fragment.handler.postDelayed(this, 100)
            return
        }

        val args = fragment.listArgs
        // The -1 defaults make both branches skip when there are no args, which ends the retries.
        val position = args?.position ?: -1
        val itemId = args?.id ?: -1L

        if (position in 0 until adapter.itemCount) {
            fragment.binding.pager.setCurrentItem(position, false)
            fragment.selectedCountLiveData.postValue(position)
        } else if (itemId >= 0) {
            val items: List<StoryCollection?>? = adapter.differ.snapshot ?: adapter.differ.pagedList
            val idx = items?.indexOfFirst { it?.id == itemId } ?: -1

            // An id not yet loaded is retried without limit; for example, a missing id 42 keeps
            // reposting every 100 ms.
            if (idx < 0) {
                fragment.handler.postDelayed(this, 100);
                return
            } else {
                fragment.binding.pager.setCurrentItem(idx, false)
                fragment.selectedCountLiveData.postValue(idx)
            }
        }
    }
}
