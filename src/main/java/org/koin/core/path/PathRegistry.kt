// Koin 1.0.x internals (org.koin:koin-core 1.0.x, not served by Maven Central), written for the
// copy of Koin 1.0 that the trivia kit and di/ use; only the members their code calls.
package org.koin.core.path

import app.navigation.path.QualifiedName

/** The module paths loaded so far, under the root path. */
class PathRegistry {
    val rootPath = QualifiedName("", null)

    val entries = hashSetOf(rootPath)

    /** Records the path and all its parents. */
    fun usePath(path: QualifiedName) {
        var current: QualifiedName? = path
        while (current != null) {
            entries.add(current)
            current = current.parent
        }
    }
}
