/*
 * Supplies the activity's ViewModelStore, so fragments in that activity share one SocialViewModel
 * instead of each owning its own.
 */
package se.velrivik.pitch.ui.fragment.social

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
