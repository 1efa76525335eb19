package app.di3

import androidx.biometric.p_2
import app.navigation.path.QualifiedName
import hashing.HashCombiner
import kotlin.reflect.KClass
import values.ValueList

internal class BeanDefinition<T>(
    val name: String = "",
    val primaryType: KClass<*>,
    var types: List<KClass<*>> = arrayListOf(),
    val path: QualifiedName = QualifiedName("", null),
    val kind: Kind = Kind.Single,
    val h: Boolean = false,
    val i: Boolean = false,
    val attributes: HashMap<String, Any> = hashMapOf(),
    val definition: (ValueList) -> T
) {
    val a = primaryType.java.simpleName
    /**
     * Computed once at construction, so later reassignments of types are not reflected in b.
     */
    val b = p_2.j(primaryType) + types

    /**
     * kind, types, h, i and definition are ignored, so definitions differing only in these are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is BeanDefinition<*>) return false
        return name == other.name &&
            primaryType == other.primaryType &&
            path == other.path &&
            attributes == other.attributes
    }

    /**
     * Uses the simple name a instead of primaryType; equal definitions share primaryType, so
     * hashes stay consistent with equals.
     */
    override fun hashCode(): Int {
        val nameHash = name.hashCode() * 31
        val combined = HashCombiner.combine(a, nameHash, 31)
        return path.hashCode() + (attributes.hashCode() + combined) * 31
    }

    override fun toString(): String {
        val nameStr = if (name.isEmpty()) "" else "name='$name',"
        val classStr = "class='${primaryType.java.canonicalName}'"
        val sype = kind.toString()
        val targetStr = types.takeIf { it.isNotEmpty() }?.let { ", binds~(${it.joinToString(transform = CanonicalNameMapper)})" } ?: ""
        // The path part is left out when path equals the default QualifiedName("", null).
        val pathStr = (takeIf { path != QualifiedName("", null) }?.let { ", path:'$path'" } ?: "")
        return "$sype [$nameStr$classStr$targetStr$pathStr]"
    }
}
