/*
 * Click listener that passes the clicked view and its captured item, cast to Coach, to a callback.
 */
package app.binding

import android.view.View
import se.velrivik.pitch.model.entities.team.Coach

class CoachClickListener(
	private val listener: (View, Coach) -> Unit,
	private val item: Any?

) : View.OnClickListener {
	override fun onClick(v: View) {
		listener(v, item as Coach)
	}
}
