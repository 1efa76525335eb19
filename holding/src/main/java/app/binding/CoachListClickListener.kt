package app.binding

import android.view.View
import se.velrivik.pitch.viewmodel.TeamTabViewModel

class CoachListClickListener(
	private val listener: (View, TeamTabViewModel.CoachList) -> Unit,
	private val item: Any?

) : View.OnClickListener {
	override fun onClick(v: View) {
		// Throws ClassCastException on click if item is not a CoachList, and that includes null.
		listener(v, item as TeamTabViewModel.CoachList)
	}
}
