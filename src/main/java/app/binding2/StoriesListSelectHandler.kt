/*
 * Forwards each paged list of story collections, including null, unchanged to the stories pager
 * adapter's submitList.
 */
package app.binding2

import androidx.paging.PagedList
import se.velrivik.pitch.model.entities.story.StoryCollection

import se.velrivik.pitch.ui.fragment.StoriesListFragment

class StoriesListSelectHandler(
    private val listener: StoriesListFragment.StoriesPagerAdapter,
) : (PagedList<StoryCollection>?) -> Unit {
    override fun invoke(stories: PagedList<StoryCollection>?) {
        listener.submitList(stories)
    }
}
