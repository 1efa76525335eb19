/*
 * Property reference that reads tournamentName from a receiver cast to BasketballTable; any other
 * receiver, or null, fails the cast.
 */
package app.binding

import kotlin.jvm.internal.PropertyReference1Impl
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable

internal object BasketballTableTournamentNameProperty : PropertyReference1Impl(BasketballTable::class.java, "tournamentName", "getTournamentName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as BasketballTable).tournamentName
}
