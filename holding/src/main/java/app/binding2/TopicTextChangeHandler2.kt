package app.binding2

import se.velrivik.pitch.ui.fragment.TopicDetailsFragment

class TopicTextChangeHandler2(
    private val fragment: TopicDetailsFragment,
) : (Long, CharSequence) -> Unit {
    override fun invoke(id: Long, text: CharSequence) {
        // The id is ignored; only the text reaches the view model.
        fragment.getTopicViewModel().onTextChanged(text.toString())
    }
}
