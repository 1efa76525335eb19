/*
 * Property reference that reads statusDetail, a MatchStatus.Detail, from a receiver cast to Match.
 */
package app.binding

import kotlin.jvm.internal.PropertyReference1Impl
import se.velrivik.pitch.model.entities.team.Match

internal object MatchStatusDetailProperty : PropertyReference1Impl(Match::class.java, "statusDetail", "getStatusDetail()Lse/velrivik/pitch/model/entities/MatchStatus\$Detail;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Match).statusDetail
}
