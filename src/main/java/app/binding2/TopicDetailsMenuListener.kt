/*
 * Builds and shows a popup menu for topic details, anchored at the tapped view. Its items depend
 * on whether the current user wrote the topic, and item clicks are routed to the menu item
 * listener bound to the fragment.
 */
package app.binding2

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment
import topicmenu.TopicDetailsMenuItemListener

class TopicDetailsMenuListener(val fragment: TopicDetailsFragment) : Function2<View, Feed?, Unit> {

    override fun invoke(anchor: View, data: Feed?) {
        val popupMenu = PopupMenu(anchor.context, anchor, Gravity.START)
        popupMenu.inflate(R.menu.topic_details)
        val userId = data?.user?.id
        // With a null feed, user or id, userId is null; if no user is signed in or the user has no
        // id, null equals null and the viewer is treated as owner.
        val isOwner = userId == CurrentUser.getUser()?.id
        popupMenu.menu.findItem(R.id.edit_topic).isVisible = isOwner
        popupMenu.menu.findItem(R.id.delete_topic).isVisible = isOwner
        // Report is visible exactly when edit and delete are hidden.
        popupMenu.menu.findItem(R.id.report_topic).isVisible = !isOwner
        popupMenu.setOnMenuItemClickListener(TopicDetailsMenuItemListener(fragment))
        popupMenu.show()
    }
}
