/*
 * Property reference returning a Table's name; the receiver must be a Table.
 */
package app.binding

import kotlin.jvm.internal.PropertyReference1Impl
import se.velrivik.pitch.model.entities.team.Table

internal object TableNameProperty : PropertyReference1Impl(Table::class.java, "name", "getName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Table).name
}
