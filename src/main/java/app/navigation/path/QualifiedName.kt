package app.navigation.path

data class QualifiedName(@JvmField val name: String, @JvmField val parent: QualifiedName?) {

    // True when [p] is this name or is nested somewhere below it.
    operator fun contains(p: QualifiedName): Boolean {
        if (p == this) return true
        return p.parent?.let { contains(it) } ?: false
    }

    override fun toString(): String {
        val prefix = parent?.toString() ?: ""
        // A parent that prints as empty adds no leading dot; parent "a" with name "b" prints
        // "a.b".
        return if (prefix.isNotEmpty()) prefix + "." + name else name
    }
}
