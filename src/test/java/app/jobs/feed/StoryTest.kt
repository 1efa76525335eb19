package app.jobs.feed

import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication

/** A story collection opened from the feed's stories row. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoryTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun storyCollectionOpensFromTheStoriesRow() {
        server = AppStart.StandInServer(user = "confirmed")
        AppStart.signIn(app)
        val activity = AppStart.launch()
        val collection = "Träningsläger i Spanien"
        AppStart.settle(activity) { FeedScreens.row(activity, collection) != null }
        FeedScreens.row(activity, collection)!!.performClick()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.storiesList && AppStart.visibleTexts(activity).contains("Första passet") }
        assertEquals(AppStart.describe(activity), R.id.storiesList, AppStart.currentDestination(activity))
    }
}
