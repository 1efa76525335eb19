/*
 * Mirrors a chosen gender in the UI: the tab at the gender's ordinal is selected, then the list
 * runs scrollOnLayoutThen.
 */
package app.binding

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.team.PlayerGender
import se.velrivik.pitch.utils.scrollOnLayoutThen
import app.databinding.TabbedListBinding

internal class GenderTabSelectHandler(private val binding: TabbedListBinding) : Lambda<Unit>(1), (PlayerGender) -> Unit {

    override fun invoke(selectedGender: PlayerGender) {

        // If no tab exists at that ordinal, getTabAt yields null and no tab is selected.
        binding.tabLayout
            .getTabAt(selectedGender.ordinal)
            ?.select()

        with(binding.recyclerView) {
            scrollOnLayoutThen()
        }
    }
}
