/*
 * Flashes a squad list row from color -1 to the highlight color and back over 800 ms. The animator
 * is kept in a view tag, so a run that arrives while the previous flash is still going does
 * nothing.
 */
package app.binding2

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.fragment.SquadFragment

class SquadItemHighlighter(val fragment: SquadFragment, val holder: RecyclerView.ViewHolder) : Runnable {

    override fun run() {
        val itemView = holder.itemView
        val tag = itemView.getTag(R.id.tag_alpha_animator)
        // Skip when a highlight animation is already running on this row
        if (tag !is ValueAnimator || !tag.isRunning) {
            // requireContext throws if the fragment is detached by the time this delayed runnable
            // fires.
            val highlightColor = ContextCompat.getColor(fragment.requireContext(), R.color.item_player_highlighted)
            // The animation starts and ends on the same value, so the row ends on -1 once the
            // animation finishes.
            val animator = ValueAnimator.ofObject(ArgbEvaluator(), -1, highlightColor, -1)
            animator.duration = 800L
            animator.addUpdateListener(ItemViewColorUpdateListener(itemView))
            animator.start()
            // Tagging the animator lets the next run find it and skip while it is running; a
            // finished animator is replaced.
            itemView.setTag(R.id.tag_alpha_animator, animator)
        }
    }
}
