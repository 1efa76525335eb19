package app.jobs.feed

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.util.ReflectionHelpers
import android.view.MenuItem
import android.widget.ListView
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import se.velrivik.pitch.ui.activity.MainActivity
import app.start.AppStart
import org.junit.Assert.assertEquals
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication

/** Finding what a user taps on the feed's screens: a list row, scrolled to as a user scrolls. */
object FeedScreens {

    /** Signs a confirmed user in, starts the app and opens [collection] from the feed's stories row at [firstItem]. */
    fun openCollection(app: ForzaApplication, collection: String, firstItem: String): MainActivity {
        AppStart.signIn(app)
        val activity = AppStart.launch()
        AppStart.settle(activity) { row(activity, collection) != null }
        row(activity, collection)!!.performClick()
        AppStart.settle(activity) {
            AppStart.currentDestination(activity) == R.id.storiesList &&
                AppStart.visibleTexts(activity).contains(firstItem)
        }
        assertEquals(AppStart.describe(activity), R.id.storiesList, AppStart.currentDestination(activity))
        return activity
    }

    /** The shown list row (a RecyclerView's direct child) that shows [text], scrolling the lists to it. */
    fun row(activity: MainActivity, text: String): View? = row(activity) { texts(it).contains(text) }

    /** The shown list row for which [matches] holds, scrolling the lists to it. */
    fun row(activity: MainActivity, matches: (View) -> Boolean): View? {
        visibleRow(activity, matches)?.let { return it }
        for (list in lists(activity.window.decorView)) {
            val count = list.adapter?.itemCount ?: 0
            for (position in 0 until count) {
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                visibleRow(activity, matches)?.let { return it }
            }
        }
        return null
    }

    private fun visibleRow(activity: MainActivity, matches: (View) -> Boolean): View? =
        lists(activity.window.decorView).flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .firstOrNull(matches)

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

    /** Runs the main looper, 100 ms of its clock at a time, until [done] holds or [timeoutMs] (real time) pass. */
    fun await(timeoutMs: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }

    /** Taps the item with [itemId] in a shown popup menu (an AppCompat PopupMenu lists its items in a window of its own). */
    fun tapPopupMenuItem(activity: MainActivity, itemId: Int): Boolean {
        val windows = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views
        for (list in windows.flatMap { views(it, ListView::class.java) }) {
            val adapter = list.adapter ?: continue
            for (position in 0 until adapter.count) {
                if ((adapter.getItem(position) as? MenuItem)?.itemId == itemId) {
                    return list.performItemClick(null, position, adapter.getItemId(position))
                }
            }
        }
        return false
    }

    /** The item ids of the shown popup menus (an AppCompat PopupMenu lists its items in a window of its own). */
    fun popupMenuItemIds(activity: MainActivity): List<Int> =
        Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.flatMap { views(it, ListView::class.java) }
            .flatMap { list -> (0 until (list.adapter?.count ?: 0)).mapNotNull { (list.adapter.getItem(it) as? MenuItem)?.itemId } }

    /**
     * A finger pulls [list] down from its top, on the window, past the pull-to-refresh's trigger distance. On a
     * device the next drawn frame ends the spinner's move with the spinner view's onAnimationEnd, which starts the
     * refresh; Robolectric's view-animation runner ends the animation without that call, so it is made here.
     */
    fun pull(activity: MainActivity, list: View) {
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, dy: Float) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + list.width / 2f, at[1] + 20f + dy, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_DOWN, 0f)
        for (step in 1..20) send(MotionEvent.ACTION_MOVE, step * 30f)
        send(MotionEvent.ACTION_UP, 600f)
        val refresh = generateSequence(list.parent) { it.parent }.filterIsInstance<SwipeRefreshLayout>().first()
        ReflectionHelpers.callInstanceMethod<Unit>(ReflectionHelpers.getField<View>(refresh, "mCircleView"), "onAnimationEnd")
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
