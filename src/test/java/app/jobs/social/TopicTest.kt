package app.jobs.social

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/** A forum topic opened from the forum tab: its comments go to the backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class TopicTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    private fun comments() = app.component.pitchApi.getResourceComments(Type.TOPIC, 202, 1, 20).blockingGet().data.map { it.commentText }

    /** Opens the topic "Resa till bortamatchen i Ekliden" (202) from the forum tab; its screen's views. */
    private fun openTopic(activity: MainActivity): View {
        UserSteps.tapTab(activity, R.id.social)
        AppStart.settle(activity) { UserSteps.shownText(activity, "Albin Ek") != null }
        UserSteps.tapText(activity, activity.getString(R.string.forum))
        AppStart.settle(activity) { UserSteps.shownText(activity, "Vem ska starta på topp mot Granhult?") != null }
        val title = "Resa till bortamatchen i Ekliden"
        UserSteps.scrollTo(activity, title)
        UserSteps.tapText(activity, title)
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.topicDetails }
        assertEquals(AppStart.describe(activity), R.id.topicDetails, AppStart.currentDestination(activity))
        return (AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    @Test
    fun aCommentOnAnOpenTopicIsSentOnceWhenSent() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = UserSteps.startOnFeed(app)
        val screen = openTopic(activity)
        AppStart.settle(activity) { UserSteps.views(screen).any { it is EditText && it.isShown } }
        val input = UserSteps.views(screen).filterIsInstance<EditText>().first { it.isShown }
        // Typing sends nothing; the send action sends the whole text once.
        val before = comments()
        input.setText("Vi")
        input.setText("Vi ses vid bussen")
        AppStart.settle(activity)
        assertEquals(before, comments())
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        AppStart.settle(activity) { "Vi ses vid bussen" in comments() }
        assertEquals(listOf("Vi ses vid bussen"), comments() - before.toSet())
    }
}
