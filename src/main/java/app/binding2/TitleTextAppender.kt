/*
 * Appends picked text to the topic comment input and ignores the emoticon drawable argument.
 */
package app.binding2

import android.graphics.drawable.Drawable
import app.databinding.TopicDetailsBinding

class TitleTextAppender(private val binding: TopicDetailsBinding) : (CharSequence, Drawable?) -> Unit {
    override fun invoke(charSequence: CharSequence, emoticon: Drawable?) {
        binding.commentInput.append(charSequence)
    }
}
