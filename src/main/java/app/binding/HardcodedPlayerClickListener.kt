/*
 * Adapts a (View, HardcodedPlayer) lambda to View.OnClickListener; the item is cast only when a
 * click arrives.
 */
package app.binding

import android.view.View
import se.velrivik.pitch.model.entities.team.HardcodedPlayer

@Suppress("MemberVisibilityCanBePrivate")
class HardcodedPlayerClickListener(val clickAction: (View, HardcodedPlayer) -> Unit, val item: Any?) : View.OnClickListener {
    override fun onClick(v: View) = clickAction(v, item as HardcodedPlayer)
}
