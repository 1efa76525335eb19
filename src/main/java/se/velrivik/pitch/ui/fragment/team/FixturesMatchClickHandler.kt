/*
 * Handles taps on a fixtures match card by recording a MatchCardEvent with the TEAM location, then
 * navigating to that match's details.
 */
package se.velrivik.pitch.ui.fragment.team

import android.view.View
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsContextHolder
import app.analytics.events.MatchCardEvent
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.navigateTo
import app.binding.ActionFixturesToMatchDetails

class FixturesMatchClickHandler(private val fragment: FixturesResultsFragment) : Function2<View, Match, Unit> {
    override fun invoke(view: View, match: Match) {
        MatchCardEvent(MatchCardEvent.MatchCardLocation.TEAM).track(AnalyticsContextHolder.context)
        when (view.id) {
            else -> {
                // Every view id takes this branch. The API variant falls back to
                // ApiVariant.DEFAULT while the shared view model has none.
                fragment.findNavController().navigateTo(
                    ActionFixturesToMatchDetails(
                        match.id,
                        false,
                        true,
                        -1L,
                        fragment.sharedViewModel.apiVariant.value ?: ApiVariant.DEFAULT
                    )
                )
            }
        }
    }
}
