/*
 * Wraps a (View, Type) callback as a View click listener, casting the stored item to Type on each
 * click.
 */
package app.binding2

import android.view.View
import se.velrivik.pitch.model.entities.response.Type

internal class TypeClickListener(
    private val listener: (View, Type) -> Unit,
    private val item: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        listener(v, item as Type)
    }
}
