/*
 * Collapses the match app bar, with animation, once the reported scroll exceeds 150 dp converted
 * to pixels; a null or smaller scroll leaves it as is.
 */
package app.binding2

import se.velrivik.pitch.ui.fragment.MatchFragment
import se.velrivik.pitch.utils.dpToPx
import app.databinding.MatchFragmentBinding

class MatchScrollThresholdListener(private val fragment: MatchFragment, private val binding: MatchFragmentBinding) : (Int?) -> Unit {

    override fun invoke(scroll: Int?) {
        val scrollThreshold = scroll?.toFloat()
        val resources = fragment.resources
        if (scrollThreshold != null && scrollThreshold > 150.0f.dpToPx(resources)) {
            binding.appBar.setExpanded(false, true)
        }
    }
}
