package app.binding2

import app.databinding.TopicDetailsBinding

class SearchFieldClearAction (private val binding: TopicDetailsBinding) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        // The comment text is cleared only on hide; showing leaves the text as it was.
        if (!visible) {
            binding.commentInput.text?.clear()
            // The layout manager is only read here; its value is not used.
            binding.elementsList.layoutManager
        }
    }
}
