/*
 * Forwards each click to the listener, casting the captured item to LevelEarnInfoItem.
 */
package app.binding2

import android.view.View
import app.viewmodel2.LevelEarnInfoItem

class LevelEarnItemClickListener(
        val listener: (View, LevelEarnInfoItem) -> Unit,
        val item: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        listener(v, item as LevelEarnInfoItem)
    }
}
