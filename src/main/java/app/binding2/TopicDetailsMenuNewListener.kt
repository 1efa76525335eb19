/*
 * Shows the topic details popup menu for the newer topic details fragment, anchored at the tapped
 * view. Edit and delete are offered to the topic's author and report to everyone else, and clicks
 * go to the newer fragment's menu item listener.
 */
package app.binding2

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew
import topicmenunew.TopicDetailsNewMenuItemListener

class TopicDetailsMenuNewListener(val fragment: TopicDetailsFragmentNew) : Function2<View, Feed?, Unit> {

    override fun invoke(anchor: View, data: Feed?) {
        val popupMenu = PopupMenu(anchor.context, anchor, Gravity.START)
        popupMenu.inflate(R.menu.topic_details)
        val userId = data?.user?.id
        // When both ids are null, for example with no feed and no signed-in user, they compare
        // equal, so the viewer counts as owner.
        val isOwner = userId == CurrentUser.getUser()?.id
        popupMenu.menu.findItem(R.id.edit_topic).isVisible = isOwner
        popupMenu.menu.findItem(R.id.delete_topic).isVisible = isOwner
        popupMenu.menu.findItem(R.id.report_topic).isVisible = !isOwner
        popupMenu.setOnMenuItemClickListener(TopicDetailsNewMenuItemListener(fragment))
        popupMenu.show()
    }
}
