package app.binding2

import android.view.View
import se.velrivik.pitch.model.entities.response.Feed

/**
 * The item is cast on each click, so a non-Feed item fails only when clicked.
 */
class FeedClickListener(private val listener: (View, Feed) -> Unit, private val item: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        listener.invoke(view, item as Feed)
    }

}
