/*
 * Passes each click and the captured item, cast to LevelEarnInfoItem, to the listener.
 */
package app.binding2

import android.view.View
import app.viewmodel2.LevelEarnInfoItem

class LevelEarnItemClickListenerAlt(
        val listener: (View, LevelEarnInfoItem) -> Unit,
        val item: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        listener(v, item as LevelEarnInfoItem)
    }
}
