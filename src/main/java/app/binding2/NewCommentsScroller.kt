package app.binding2

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.story.StoryType

/**
 * A live comment arrived: the list of the item shown (livestream or story) follows it when the
 * top is in view, or offers the new-comments button.
 */
class NewCommentsScroller(private val fragment: StoriesFragment) : (Comment) -> Unit {
    override fun invoke(comment: Comment) {
        if (!fragment.hasBinding) return
        if (fragment.viewModel.currentItem.value?.type == StoryType.LIVESTREAM) {
            fragment.scrollLivestreamComments()
        } else {
            fragment.scrollStoryComments()
        }
    }
}
