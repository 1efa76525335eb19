/*
 * A shared callback that takes text and a drawable and does nothing with them.
 */
package app.ui.elements

import android.graphics.drawable.Drawable

object EmptyDrawableCallback : (CharSequence, Drawable?) -> Unit {
    override fun invoke(text: CharSequence, drawable: Drawable?) {

    }
}
