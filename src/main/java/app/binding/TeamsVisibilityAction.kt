/*
 * Called with the current sport trends, it animates the visibility of the toolbar's root layout.
 * The layout is shown for every sport except volleyball and set to gone for volleyball.
 */
package app.binding

import android.view.View
import android.view.ViewGroup
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.databinding.TeamsFragmentBinding
import app.viewmodel2.TeamsViewModel
import se.velrivik.pitch.ui.fragment.team.TeamsFragment

class TeamsVisibilityAction(private val binding: TeamsFragmentBinding) :
    (TeamsViewModel.SportTrends) -> Unit {
    override fun invoke(trends: TeamsViewModel.SportTrends) {

        val sceneLayout = binding.includedToolbar.root as ViewGroup
        val autoTransition = AutoTransition()
        autoTransition.duration = 100
        // Starting the delayed transition before changing visibility lets AutoTransition animate
        // the change over 100 ms within the toolbar root.
        TransitionManager.beginDelayedTransition(sceneLayout, autoTransition)

        binding.includedToolbar.rootLayout.visibility =
            if (trends.sport != TeamsFragment.PagerAdapter.SportBranch.VOLLEYBALL)
                View.VISIBLE
            else View.GONE
        binding.includedToolbar.rootLayout.requestLayout()
    }
}
