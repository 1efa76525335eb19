package app.jobs.social

import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.request.Order
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/** A new forum topic, started from the forum tab's create-topic card. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class CreateTopicTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    private fun openCreateTopic(): MainActivity {
        val activity = UserSteps.startOnFeed(app)
        UserSteps.tapTab(activity, R.id.social)
        AppStart.settle(activity) { UserSteps.shownText(activity, "Albin Ek") != null }
        UserSteps.tapText(activity, activity.getString(R.string.forum))
        AppStart.settle(activity) { UserSteps.shownText(activity, activity.getString(R.string.create_topic)) != null }
        UserSteps.tapText(activity, activity.getString(R.string.create_topic))
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.createTopic }
        assertEquals(AppStart.describe(activity), R.id.createTopic, AppStart.currentDestination(activity))
        return activity
    }

    /** The title and text inputs of the shown create-topic screen. */
    private fun inputs(activity: MainActivity): List<EditText> {
        val screen = (AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!.requireView()
        return UserSteps.views(screen).filterIsInstance<EditText>().toList()
    }

    private fun topicTitles() = app.component.pitchApi
        .getFeed(null, setOf(Type.TOPIC), emptySet(), Order.INSERTED, null, 1, 50).blockingGet().data.map { it.title.value }

    @Test
    fun creatingATopicPostsItToTheForum() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = openCreateTopic()
        val (title, text) = inputs(activity)
        title.setText("Samåkning till cupfinalen")
        text.setText("Vem kör från Velrivik på lördag?")
        AppStart.settle(activity)
        UserSteps.tapText(activity, activity.getString(R.string.menu_post))
        AppStart.settle(activity) { "Samåkning till cupfinalen" in topicTitles() }
        assertTrue(topicTitles().toString(), "Samåkning till cupfinalen" in topicTitles())
        // Once the backend has the topic, the screen goes back to the forum.
        AppStart.settle(activity) { AppStart.currentDestination(activity) != R.id.createTopic }
        assertEquals(AppStart.describe(activity), R.id.social, AppStart.currentDestination(activity))
    }

    @Test
    fun aBadWordHoldsThePostUntilItIsRemoved() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = openCreateTopic()
        val (title, text) = inputs(activity)
        val warning = activity.getString(R.string.topic_bad_words_warning)
        val post = activity.getString(R.string.menu_post)
        title.setText("Domaren")
        text.setText("Vilken idiot till domare")
        AppStart.settle(activity) { UserSteps.shownText(activity, warning) != null }
        assertNotNull(AppStart.describe(activity), UserSteps.shownText(activity, warning))
        assertFalse("Post is enabled with a bad word", UserSteps.shownText(activity, post)!!.isEnabled)
        UserSteps.tapText(activity, post)
        AppStart.settle(activity)
        assertFalse(topicTitles().toString(), "Domaren" in topicTitles())

        text.setText("Vilken usel domare")
        AppStart.settle(activity) { UserSteps.shownText(activity, warning) == null }
        assertTrue("Post stays disabled without a bad word", UserSteps.shownText(activity, post)!!.isEnabled)
    }
}
