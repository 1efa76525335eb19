/*
 * Defines a package-level visibility that is displayed as public with a package marker and whose
 * effective visibility is VisibilityUtils.Local.
 */
package visibility

import core.Visibility
import core.VisibilityUtils

object PackageVisibility : Visibility("package", false) {
    override fun getEffective(): Visibility {
        return VisibilityUtils.Local
    }

    override fun getDisplayName(): String {
        return "public/*package*/"
    }

    override fun compareTo(visibility: Visibility): Int? {
        if (this === visibility) return 0
        // Returns 1 for any visibility that VisibilityUtils.isPublicLike accepts and -1 for every
        // other one.
        return if (VisibilityUtils.isPublicLike(visibility)) 1 else -1
    }
}
