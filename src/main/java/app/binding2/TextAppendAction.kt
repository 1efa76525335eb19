/*
 * Two-argument callback that appends the given text to the binding's searchInput and ignores the
 * drawable argument.
 */
package app.binding2

import android.graphics.drawable.Drawable
import app.databinding.MatchFragmentBinding
import kotlin.jvm.internal.Lambda

class TextAppendAction(private val textView: MatchFragmentBinding) : Lambda<Unit>(2), (CharSequence, Drawable?) -> Unit {

    override fun invoke(charSequence: CharSequence, drawable: Drawable?) {
        textView.searchInput.append(charSequence)
    }

}
