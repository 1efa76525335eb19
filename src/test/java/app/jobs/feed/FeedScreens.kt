package app.jobs.feed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import se.velrivik.pitch.ui.activity.MainActivity

/** Finding what a user taps on the feed's screens: a list row, scrolled to as a user scrolls. */
object FeedScreens {

    /** The shown list row (a RecyclerView's direct child) that shows [text], scrolling the lists to it. */
    fun row(activity: MainActivity, text: String): View? {
        visibleRow(activity, text)?.let { return it }
        for (list in lists(activity.window.decorView)) {
            val count = list.adapter?.itemCount ?: 0
            for (position in 0 until count) {
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                visibleRow(activity, text)?.let { return it }
            }
        }
        return null
    }

    private fun visibleRow(activity: MainActivity, text: String): View? =
        lists(activity.window.decorView).flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .firstOrNull { texts(it).contains(text) }

    fun lists(view: View): List<RecyclerView> = when {
        !view.isShown -> emptyList()
        view is RecyclerView -> listOf(view) + (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        view is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun <T : View> views(view: View, type: Class<T>): List<T> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOfNotNull(view.takeIf { type.isInstance(it) }?.let(type::cast)) +
            (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> listOfNotNull(view.takeIf { type.isInstance(it) }?.let(type::cast))
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/** The shown views of a class, in the activity's window. */
inline fun <reified T : View> MainActivity.shownViews(): List<T> = FeedScreens.views(window.decorView, T::class.java)
