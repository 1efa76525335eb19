package app.jobs.binding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.FeedFragmentBinding2
import app.jobs.model.ModelJobs
import app.start.AppStart
import org.junit.Assert.assertEquals
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.FeedFragment

/**
 * The feed screen as the start opens it for a signed-in user, and its generated binding. (One
 * feed-loading test per class: a later app start in the same class gets no feed, see the report.)
 */
object FeedScreen {

    fun open(app: ForzaApplication, withRows: Boolean = true): Pair<MainActivity, FeedFragmentBinding2> {
        AppStart.signIn(app)
        val activity = AppStart.launch()
        if (withRows) ModelJobs.await(30_000) { ModelJobs.feedRows(app.component.database).size > 2 }
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.feed }
        assertEquals(AppStart.describe(activity), R.id.feed, AppStart.currentDestination(activity))
        val fragment = AppStart.mainFragment(activity)!!.childFragmentManager.primaryNavigationFragment as FeedFragment
        return activity to DataBindingUtil.getBinding<FeedFragmentBinding2>(fragment.requireView())!!
    }

    fun texts(view: View): List<String> = mutableListOf<String>().also { collect(view, it) }

    private fun collect(view: View, into: MutableList<String>) {
        if (view is TextView && !view.text.isNullOrBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }
}
