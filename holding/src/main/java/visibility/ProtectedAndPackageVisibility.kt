/*
 * Defines a protected-and-package visibility that is displayed as protected with a marker and
 * whose effective visibility is VisibilityUtils.Local.
 */
package visibility

import core.Visibility
import core.VisibilityUtils

object ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {
    override fun getEffective(): Visibility {
        return VisibilityUtils.Local
    }

    override fun getDisplayName(): String {
        return "protected/*protected and package*/"
    }

    override fun compareTo(visibility: Visibility): Int? {
        if (this == visibility) return 0
        // Against VisibilityUtils.Protected no ordering is given, only null; other visibilities
        // get 1 if public-like and -1 otherwise.
        if (visibility === VisibilityUtils.Protected) return null

        return if (VisibilityUtils.isPublicLike(visibility)) 1 else -1
    }
}
