/*
 * Applies a chosen ApiVariant to the team tab's view model: the variant is published first, then
 * teams, comments, coaches and players load for it.
 */
package app.binding

import android.view.View
import se.velrivik.pitch.model.entities.ApiVariant

class VariantClickHandler(
    val binding: TeamTabFragment
) :
    (View, ApiVariant) -> Unit {
    /**
     * The clicked view is unused; only the variant drives the updates.
     */
    override fun invoke(view: View, variant: ApiVariant) {
        with(binding.viewModel) {
            apiVariant.onNext(variant)
            teamsSource.load(variant)
            dataRepository.updatedCommentSource.setVariant(variant)
            coachesSource.load(variant)
            playersSource.load(variant)
        }
    }
}
