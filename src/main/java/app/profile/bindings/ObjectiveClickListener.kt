/*
 * Adapts a (View, Objective) callback to a View click listener and casts the stored item to
 * Objective on every click.
 */
package app.profile.bindings

import android.view.View
import se.velrivik.pitch.gwen.model.Objective

class ObjectiveClickListener(
    private val listener: (View, Objective) -> Unit,
    private val objective: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        listener(v, objective as Objective)
    }
}
