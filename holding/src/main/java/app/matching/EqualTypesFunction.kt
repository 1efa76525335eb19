/*
 * Wraps EqualTypesChecker.equalTypes as a two-argument function value, (KotlinType, KotlinType) ->
 * Boolean, that also reports reflection details: the owning class, the name "equalTypes" and a JVM
 * signature taking two KotlinType values and returning a boolean.
 */
package app.matching

import app.types.KotlinType
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class EqualTypesFunction(receiver: EqualTypesChecker) :
    FunctionReference(2, receiver), (KotlinType, KotlinType) -> Boolean {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(EqualTypesChecker::class.java)
    }
    override val name: String
        get() = "equalTypes"
    override fun getSignature(): String {
        return "equalTypes(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z"
    }

    override fun invoke(p1: KotlinType, p2: KotlinType): Boolean {
        // Calls equalTypes on the checker given to the constructor, which FunctionReference holds
        // as an untyped receiver.
        return (receiver as EqualTypesChecker).equalTypes(p1, p2)
    }
}
