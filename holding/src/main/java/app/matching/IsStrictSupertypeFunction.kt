/*
 * Wraps a strict type comparison as a two-argument function value that reports TypeChecker as its
 * owner and isStrictSupertype as its name and signature.
 */
package app.matching

import app.types.KotlinType
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class IsStrictSupertypeFunction(receiver: TypeChecker) :
    FunctionReference(2, receiver), (KotlinType, KotlinType) -> Boolean {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(TypeChecker::class.java)
    }
    override val name: String
        get() = "isStrictSupertype"
    override fun getSignature(): String {
        return "isStrictSupertype(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z"
    }

    override fun invoke(p1: KotlinType, p2: KotlinType): Boolean {
        receiver as TypeChecker
        // The comparison goes through TypeCheckers.Default, not through the receiver.
        val checker = TypeCheckers.Default
        // True only when p1 is a subtype of p2 and p2 is not a subtype of p1, so any type compared
        // with itself gives true && !true = false.
        return checker.isSubtypeOf(p1, p2) && !checker.isSubtypeOf(p2, p1)
    }
}
