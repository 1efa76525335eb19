/*
 * Click handler for a match card on the team tab. It first tracks a MatchCardEvent for the TEAM
 * location, then navigates to match details for the clicked match.
 */
package app.binding

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import analytics.AnalyticsContextHolder
import app.analytics.events.MatchCardEvent
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.navigateTo

class OpenMatchDetailsAction(
    val fragment: TeamTabFragment
) : (View, Match) -> Unit {
    override fun invoke(view: View, match: Match) {
        MatchCardEvent(MatchCardEvent.MatchCardLocation.TEAM)
            .track(AnalyticsContextHolder.context)
        val action = ActionTeamToMatchDetails(
            matchId = match.id,
            showKeyboard = view.id == R.id.viewAllComments,
            cameFromTeamTab = true,
            commentId = -1,
            fragment.viewModel.apiVariant.value ?: ApiVariant.DEFAULT
        )
        NavHostFragment.findNavController(fragment).navigateTo(action)
    }
}
