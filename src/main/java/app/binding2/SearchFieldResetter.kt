/*
 * When the search field is hidden, this empties the message input's text. A visible field leaves
 * the binding untouched.
 */
package app.binding2

import app.databinding.TopicDetailsBinding2

class SearchFieldResetter(private val binding: TopicDetailsBinding2) : (Boolean) -> Unit {

    override fun invoke(isSearchFieldVisible: Boolean) {
        if (!isSearchFieldVisible) {
            binding.messageInput.text?.clear()
            val layoutManager = binding.feedList.layoutManager
        }
    }

}
