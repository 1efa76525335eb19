/*
 * Property reference named fullName on BasketballPlayer; get casts the receiver, so any other
 * receiver throws.
 */
package app.binding

import se.velrivik.pitch.model.entities.team.BasketballPlayer

object BasketballPlayerFullNameProperty : kotlin.jvm.internal.PropertyReference1Impl(
		se.velrivik.pitch.model.entities.team.BasketballPlayer::class.java, "fullName", "getFullName()Ljava/lang/String;", 0) {
	override fun get(receiver: Any?): Any? = (receiver as BasketballPlayer).fullName
}
