/*
 * Callback taking a View; ViewCallbackAdapter and ViewObjectBinderAdapter build instances of it.
 */
package actions

import android.view.View

interface ViewCallback {
    fun accept(view: View)
}
