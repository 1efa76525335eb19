/*
 * Property reference that reads tournamentName from a receiver cast to Table; any other receiver
 * fails the cast.
 */
package app.binding

import kotlin.jvm.internal.PropertyReference1Impl
import se.velrivik.pitch.model.entities.team.Table

internal object TableTournamentNameProperty : PropertyReference1Impl(Table::class.java, "tournamentName", "getTournamentName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Table).tournamentName
}
