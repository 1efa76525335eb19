package app.binding2

import resource.Resource2
import se.velrivik.pitch.ui.fragment.StoriesListFragment

class StoriesListSelectHandler(
    private val listener: StoriesListFragment.StoriesPagerAdapter,
) : (Resource2) -> Unit {
    /**
     * Passes every resource straight to the pager adapter without changes.
     */
    override fun invoke(resource: Resource2) {
        listener.onResourceChanged(resource)
    }
}
