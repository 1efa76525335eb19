/*
 * Given the view holder of the target player's row, schedules that row's highlight on its view
 * after a 200 ms delay.
 */
package app.binding2

import androidx.recyclerview.widget.RecyclerView
import se.velrivik.pitch.ui.fragment.SquadFragment

class ScrollToPlayerHolder(val fragment: SquadFragment) : Function1<RecyclerView.ViewHolder, Unit> {

    override operator fun invoke(holder: RecyclerView.ViewHolder) {
        holder.itemView.postDelayed(SquadItemHighlighter(fragment, holder), 200L)
    }
}
