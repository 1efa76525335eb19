/*
 * Lets a Kotlin function of a View serve as a ViewCallback.
 */
package actions

import android.view.View

class ViewCallbackAdapter(val action: Function1<View, Unit>) : ViewCallback {
    override fun accept(view: View) = action.invoke(view)
}
