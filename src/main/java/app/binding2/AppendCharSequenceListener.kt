/*
 * Appends the given text to the end of the article's comment input and ignores the drawable
 * argument.
 */
package app.binding2

import android.graphics.drawable.Drawable
import app.databinding.ArticleDetailsBinding

class AppendCharSequenceListener(val binding: ArticleDetailsBinding) : Function2<CharSequence, Drawable?, Unit>  {

    override fun invoke(cs: CharSequence, drawable: Drawable?) {
        binding.commentInput.append(cs)
    }
}
