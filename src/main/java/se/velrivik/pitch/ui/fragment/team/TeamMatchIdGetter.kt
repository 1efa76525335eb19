/*
 * Same mapping as FixturesMatchIdGetter: a Match's id as Any.
 */
package se.velrivik.pitch.ui.fragment.team

import se.velrivik.pitch.model.entities.team.Match

object TeamMatchIdGetter : Function1<Match, Any> {
  override fun invoke(match: Match): Any = match.id
}
