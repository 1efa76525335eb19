package app.viewmodel2

import se.velrivik.pitch.utils.NullableValue

/**
 * The value is published as the selected item even when it is empty.
 */
class LoadStateHandler(private val viewModel: StoryCommentsViewModel) : (NullableValue<*>) -> Unit {
    override fun invoke(it: NullableValue<*>) {
        viewModel.selectedItem.d(it)
    }
}
