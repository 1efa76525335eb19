/*
 * Empties the article comment input when given false; true leaves the text as it is.
 */
package app.binding2

import app.databinding.ArticleDetailsBinding

class EditTextClearListener(val binding: ArticleDetailsBinding) : Function1<Boolean, Unit> {

    override fun invoke(active: Boolean) {
        if (!active) binding.commentInput.text?.clear()
    }
}
