/*
 * Submits the received text as a comment through the fragment's view model, after converting it to
 * a String.
 */
package app.binding2

import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew

class TopicTextChangeHandler(
    private val fragment: TopicDetailsFragmentNew) : (Long, CharSequence) -> Unit {

    override fun invoke(id: Long, value: CharSequence) {
        fragment.viewModel.submitComment(value.toString())
    }
}
