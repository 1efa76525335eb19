/*
 * Reports a match screen view to analytics under the name of its mapped status; a match with no
 * status, or a status without an analytics mapping, is not tracked.
 */
package app.binding2

import analytics.AnalyticsContextHolder
import matchview.MatchStatus2
import matchview.MatchViewType
import se.velrivik.pitch.model.entities.team.Match

object MatchViewTracker : (Match) -> Unit {
    override fun invoke(match: Match) {
        val matchStatus = (match.matchStatus ?: return).asAnalyticsStatus() ?: return
        val matchView = MatchViewType.MatchView(MatchStatus2.valueOf(matchStatus.name))
        AnalyticsContextHolder.context.setCurrentScreen(matchView.name, "MatchFragment")
        matchView.track(AnalyticsContextHolder.context)
    }
}
