package app.jobs.model

import android.os.Looper
import androidx.work.WorkManager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import se.velrivik.pitch.db.ForzaDatabase

/** What the data-layer tests share: waiting on background work while the main looper runs, and reading forza.db. */
object ModelJobs {

    /** Runs the main looper (50 ms of its clock at a time) until [done] holds or [timeoutMs] pass; returns whether it held. */
    fun await(timeoutMs: Long = 15_000, done: () -> Boolean): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    /** The feed rows stored in forza.db, in the list's order: id to title (read off the main thread, as Room requires). */
    fun feedRows(database: ForzaDatabase): List<Pair<Long, String?>> =
        Single.fromCallable {
            database.query("SELECT id, title FROM feed_table ORDER BY ordering", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getLong(0) to c.getString(1) else null }.toList()
            }
        }.subscribeOn(Schedulers.io()).blockingGet()

    /** Taps the bottom navigation item of [destination] (its menu item id), as a user would. */
    fun tapTab(activity: se.velrivik.pitch.ui.activity.MainActivity, destination: Int) {
        fun find(v: android.view.View): android.view.View? {
            if (!v.isShown) return null
            if ((v as? androidx.appcompat.view.menu.MenuView.ItemView)?.itemData?.itemId == destination) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        val item = find(activity.window.decorView) ?: error("no bottom navigation item $destination: " + app.start.AppStart.describe(activity))
        item.performClick()
    }
}
