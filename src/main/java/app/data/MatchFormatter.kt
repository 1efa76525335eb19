package app.data

import se.velrivik.pitch.model.entities.team.Match

/**
 * One line per match: id, home and away names joined by a hyphen, then kickoff.
 */
object MatchFormatter : Function1<Match, String> {
    override fun invoke(p1: Match): String {
        val s = buildString {
            // appendLine ends the result with a newline.
            appendLine("${p1.id} ${p1.homeTeamName}-${p1.awayTeamName} ${p1.kickoffAt}")
        }

        return s
    }
}
