/*
 * Defines a protected-static visibility that is displayed as protected with a marker, with
 * VisibilityUtils.Local as its effective visibility.
 */
package visibility

import core.Visibility
import core.VisibilityUtils

object ProtectedStaticVisibility : Visibility("protected_static", true) {
    override fun getEffective(): Visibility {
        return VisibilityUtils.Local
    }

    override fun getDisplayName(): String {
        return "protected/*protected static*/"
    }
}
