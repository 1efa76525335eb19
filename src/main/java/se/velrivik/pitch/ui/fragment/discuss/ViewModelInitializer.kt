/*
 * Builds a ViewModelProvider from the activity's own factory and returns its DiscussViewModel,
 * creating it on the first request.
 */
package se.velrivik.pitch.ui.fragment.discuss

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda
import app.viewmodel2.DiscussViewModel

// Resolves the DiscussViewModel shared through the hosting activity's store.
class ViewModelInitializer(
        @Suppress("UNUSED_PARAMETER") shared: Boolean,
        private val fragment: Fragment
) : Lambda<DiscussViewModel>(0), () -> DiscussViewModel {
    override fun invoke(): DiscussViewModel {
        // Throws if the fragment is not attached, so invoke must run only after attachment.
        val activity = fragment.activity!!
        return ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory)
                .get(DiscussViewModel::class.java)
    }
}
