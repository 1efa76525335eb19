/*
 * Builds the comments view model for a fragment when invoked. It asks a ViewModelProvider made
 * from that fragment's own store and default factory, so repeated calls on one store return the
 * same instance.
 */
package app.binding2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.viewmodel2.StoryCommentsViewModel

class FragmentViewModelLazy(shared: Boolean, private val fragment: Fragment) :
    Function0<StoryCommentsViewModel> {
    override fun invoke(): StoryCommentsViewModel {
        val viewModelStore = fragment.viewModelStore
        val defaultViewModelProviderFactory = fragment.defaultViewModelProviderFactory
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
            .get(StoryCommentsViewModel::class.java)
    }
}
