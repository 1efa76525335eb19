/*
 * Property reference returning the matchStatus of a Match receiver; a null or non-Match receiver
 * fails the cast.
 */
package app.binding

import kotlin.jvm.internal.PropertyReference1Impl
import se.velrivik.pitch.model.entities.team.Match

internal object MatchStatusReference : PropertyReference1Impl(Match::class.java, "matchStatus", "getMatchStatus()Lse/velrivik/pitch/model/entities/MatchStatus;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Match).matchStatus
}
