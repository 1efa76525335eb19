/*
 * Forwards a click on a view to a callback, together with the item captured at construction, cast
 * to TeamsViewModel.CoachList.
 */
package app.binding

import android.view.View
import app.viewmodel2.TeamsViewModel

class CoachListClickListener(
	private val listener: (View, TeamsViewModel.CoachList) -> Unit,
	private val item: Any?

) : View.OnClickListener {
	override fun onClick(v: View) {
		listener(v, item as TeamsViewModel.CoachList)
	}
}
