package topicmenunew

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew

/**
 * The topic's popup menu hands its clicks to the fragment's onOptionsItemSelected.
 */
class TopicDetailsNewMenuItemListener(private val fragment: TopicDetailsFragmentNew) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = fragment.onOptionsItemSelected(item)
}
