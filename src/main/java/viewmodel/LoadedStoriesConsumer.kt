package viewmodel

import app.viewmodel2.StoryCommentsViewModel
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.utils.NullableValue

/**
 * Publishes the item resolved against the loaded collection as the selected item. Only a changed
 * value is published, so the combined stream it feeds settles after one round.
 */
class LoadedStoriesConsumer(private val viewModel: StoryCommentsViewModel) : (NullableValue<StoryItem>) -> Unit {
    override fun invoke(item: NullableValue<StoryItem>) {
        if (viewModel.selectedItem.value != item) {
            viewModel.selectedItem.onNext(item)
        }
    }
}
