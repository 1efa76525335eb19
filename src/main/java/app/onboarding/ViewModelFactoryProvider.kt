/*
 * Returns the host activity's default ViewModel factory, resolved only when invoked, so the
 * fragment must be attached by then.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
