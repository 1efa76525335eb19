package se.velrivik.pitch.ui.fragment

import android.view.View
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.NavigationUtils

/**
 * A tap on a comment of the topic screen starts a reply: the comment input takes the focus and the
 * keyboard opens (nothing happens once the view is gone).
 */
class ScrollAction(private val fragment: TopicDetailsFragment) : (View, Comment) -> Unit {

    override fun invoke(view: View, comment: Comment) {
        if (fragment.hasBinding) NavigationUtils.focusInput(fragment.binding.commentInput)
    }
}
