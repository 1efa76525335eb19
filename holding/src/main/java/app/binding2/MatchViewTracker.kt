package app.binding2

import analytics.Analytics
import matchview.MatchViewType
import se.velrivik.pitch.model.entities.team.Match

object MatchViewTracker : (Match) -> Unit {
    override fun invoke(match: Match) {
        // Nothing is logged or sent when the status is null or has no analytics mapping.
        val matchStatus = (match.matchStatus ?: return).asAnalyticsStatus() ?: return
        val matchView = MatchViewType.MatchView(matchStatus)
        Analytics.context.logEvent(matchView.name, "MatchFragment")
        matchView.send(Analytics.context)
    }
}
