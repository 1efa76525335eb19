package app.di3

import app.navigation.path.QualifiedName
import hashing.HashCombiner
import kotlin.reflect.KClass
import org.koin.core.parameter.ParameterList

class BeanDefinition<T>(
    val name: String = "",
    val primaryType: KClass<*>,
    var types: List<KClass<*>> = arrayListOf(),
    val path: QualifiedName = QualifiedName("", null),
    val kind: Kind = Kind.Single,
    val isEager: Boolean = false,
    val isOpen: Boolean = false,
    val attributes: HashMap<String, Any> = hashMapOf(),
    val definition: (ParameterList) -> T
) {
    val simpleName: String = primaryType.java.simpleName
    /**
     * Computed once at construction, so later reassignments of types are not reflected in classes.
     */
    val classes = listOf(primaryType) + types

    /**
     * kind, types, isEager, isOpen and definition are ignored, so definitions differing only in these are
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
     * Uses the simple name instead of primaryType; equal definitions share primaryType, so
     * hashes stay consistent with equals.
     */
    override fun hashCode(): Int {
        val nameHash = name.hashCode() * 31
        val combined = HashCombiner.combine(simpleName, nameHash, 31)
        return path.hashCode() + (attributes.hashCode() + combined) * 31
    }

    override fun toString(): String {
        val nameStr = if (name.isEmpty()) "" else "name='$name',"
        val classStr = "class='${primaryType.java.canonicalName}'"
        val kindStr = kind.toString()
        val targetStr = types.takeIf { it.isNotEmpty() }?.let { ", binds~(${it.joinToString(transform = CanonicalNameMapper)})" } ?: ""
        // The path part is left out when path equals the default QualifiedName("", null).
        val pathStr = (takeIf { path != QualifiedName("", null) }?.let { ", path:'$path'" } ?: "")
        return "$kindStr [$nameStr$classStr$targetStr$pathStr]"
    }
}
