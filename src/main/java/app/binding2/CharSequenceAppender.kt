/*
 * Two-argument callback that appends each text it receives to the end of the topic details message
 * input.
 */
package app.binding2

import android.graphics.drawable.Drawable
import app.databinding.TopicDetailsBinding2
import kotlin.jvm.internal.Lambda

class CharSequenceAppender(private val binding: TopicDetailsBinding2) : Lambda<Unit>(2),
    Function2<CharSequence, Drawable?, Unit> {

    override fun invoke(charSequence: CharSequence, drawable: Drawable?) {
        binding.messageInput.append(charSequence)
    }

}
