/*
 * Turns an item click into a call to the emoji list's listener with the pair's text and drawable,
 * reading the listener at click time.
 */
package app.ui.elements

import android.graphics.drawable.Drawable
import android.view.View
import se.velrivik.pitch.ui.custom.EmojiList

class EmojiItemClickHandler(private val list: EmojiList) : (View, Pair<CharSequence, Drawable?>) -> Unit {
    override fun invoke(view: View, item: Pair<CharSequence, Drawable?>) {
        list.emojiClickListener.invoke(item.first, item.second)
    }
}
