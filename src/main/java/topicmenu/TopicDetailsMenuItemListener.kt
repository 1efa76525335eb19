package topicmenu

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment

/**
 * The topic's popup menu hands its clicks (edit, delete, report) to the fragment's
 * onOptionsItemSelected.
 */
class TopicDetailsMenuItemListener(private val fragment: TopicDetailsFragment) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = fragment.onOptionsItemSelected(item)
}
