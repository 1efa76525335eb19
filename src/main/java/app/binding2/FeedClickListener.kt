/*
 * Wraps a (View, Feed) callback as a View click listener, casting the stored item to Feed on each
 * click.
 */
package app.binding2

import android.view.View
import se.velrivik.pitch.model.entities.response.Feed

internal class FeedClickListener(
    private val listener: (View, Feed) -> Unit,
    private val item: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        listener(v, item as Feed)
    }
}
