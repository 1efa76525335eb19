/*
 * Renders a match as a single line holding its id, its home and away team names and its kickoff,
 * ending with a newline.
 */
package app.data

import se.velrivik.pitch.model.entities.team.Match

object MatchFormatter : Function1<Match, String> {
    override fun invoke(match: Match): String {
        return buildString {
            appendLine("${match.id} ${match.homeTeamName}-${match.awayTeamName} ${match.kickoffAt}")
        }
    }
}
