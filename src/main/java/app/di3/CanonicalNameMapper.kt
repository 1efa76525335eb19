/*
 * Maps a Kotlin class to the canonical name of its Java class, in a form usable as a joinToString
 * transform.
 */
package app.di3

import kotlin.reflect.KClass

object CanonicalNameMapper : (KClass<*>) -> String {
    override fun invoke(kClass: KClass<*>): String = kClass.java.canonicalName
}
