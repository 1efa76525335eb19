/*
 * Same as FixturesMatchStatusGetter: a Match's matchStatus, nullable Any.
 */
package se.velrivik.pitch.ui.fragment.team

import se.velrivik.pitch.model.entities.team.Match

object TeamMatchStatusGetter : Function1<Match, Any?> {
  override fun invoke(match: Match): Any? = match.matchStatus
}
