/*
 * Pushes a loaded value into the story comments view model's selectedItem; the generic cast is
 * unchecked, so its contents are not verified here.
 */
package app.viewmodel2

import se.velrivik.pitch.utils.NullableValue
import se.velrivik.pitch.model.entities.story.StoryItem

class LoadStateHandler(private val viewModel: StoryCommentsViewModel) : (NullableValue<*>) -> Unit {
    override fun invoke(it: NullableValue<*>) {
        @Suppress("UNCHECKED_CAST") viewModel.selectedItem.onNext(it as NullableValue<StoryItem>)
    }
}
