package app.binding2

import se.velrivik.pitch.ui.fragment.TopicDetailsFragment

class TopicTextChangeHandler2(
    private val fragment: TopicDetailsFragment,
) : (Long, CharSequence) -> Unit {
    override fun invoke(id: Long, text: CharSequence) {
        // The id is ignored; the text is sent as a comment on the open topic.
        fragment.topicViewModel.submitComment(text.toString())
    }
}
