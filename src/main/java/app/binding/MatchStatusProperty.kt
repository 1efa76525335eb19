/*
 * Property reference that reads matchStatus, a MatchStatus, from a receiver cast to Match.
 */
package app.binding

import kotlin.jvm.internal.PropertyReference1Impl
import se.velrivik.pitch.model.entities.team.Match

internal object MatchStatusProperty : PropertyReference1Impl(Match::class.java, "matchStatus", "getMatchStatus()Lse/velrivik/pitch/model/entities/MatchStatus;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Match).matchStatus
}
