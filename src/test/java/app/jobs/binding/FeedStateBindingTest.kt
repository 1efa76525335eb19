package app.jobs.binding

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.ViewStateBindingImpl
import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication

/**
 * ViewState on the feed screen: its view_state shows the error when a refresh fails, with a Retry
 * button whose generated click callback reaches the state's retry, which reloads the feed and
 * hides the error again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedStateBindingTest {

    private var server: java.io.Closeable? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun failedRefreshShowsTheErrorStateAndItsRetryButtonReloads() {
        val network = NetworkCable(user = "confirmed")
        server = network
        val (activity, binding) = FeedScreen.open(app)
        val state = binding.viewStateBinding as ViewStateBindingImpl
        assertEquals(View.GONE, state.actionButton.visibility)

        // The network goes down; the user pulls the list down.
        network.unplug()
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(binding.refreshLayout) as SwipeRefreshLayout.OnRefreshListener
        pull.onRefresh()
        AppStart.settle(activity) { state.actionButton.isShown }
        assertTrue(AppStart.describe(activity), state.actionButton.isShown)
        assertEquals(activity.getString(R.string.retry), state.actionButton.text.toString())
        assertTrue(AppStart.describe(activity), state.titleText.isShown)

        // It is back: Retry reloads the feed and the error goes.
        network.plug()
        state.actionButton.performClick()
        AppStart.settle(activity) { !state.actionButton.isShown }
        assertEquals(AppStart.describe(activity), View.GONE, state.actionButton.visibility)
        assertEquals(View.GONE, state.titleText.visibility)
    }
}
