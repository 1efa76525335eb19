package app.jobs.social

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import app.databinding.QuizResultsBinding
import app.jobs.shell.ShellSteps
import app.start.AppStart
import java.time.Duration
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/** A quiz from the social tab: its rules, the timed questions, the answers sent to the backend and the score; quitting it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class QuizTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        ShadowChoreographer.setPaused(false)
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /** Runs the main looper's clock in small steps until [text] shows, within one question's 10 s step. */
    private fun shownWithinStep(activity: MainActivity, text: String): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        var clock = 0L
        while (UserSteps.shownText(activity, text) == null && clock < 9_000) {
            looper.idleFor(Duration.ofMillis(50))
            clock += 50
            // Background work (a request) gets real time to finish.
            Thread.sleep(5)
        }
        return UserSteps.shownText(activity, text) != null
    }

    /** Opens the quiz from the social tab and starts it from its rules: the first question runs. */
    private fun startQuiz(): MainActivity {
        val activity = UserSteps.startOnFeed(app)
        UserSteps.openSocial(activity)
        val title = "Hur väl känner du Velrivik BK?"
        UserSteps.scrollTo(activity, title)
        UserSteps.tapNear(activity, title, activity.getString(R.string.play_quiz))
        AppStart.settle(activity) { UserSteps.shownText(activity, activity.getString(R.string.start_quiz)) != null }
        // Robolectric runs an unpaused Choreographer's animation frames back to back, moving its clock with
        // them: the steps' progress animations would all end within one looper pass. Paused, frames come
        // as the test moves the clock, so each 10 s step lasts 10 s of it, as on a device.
        ShadowChoreographer.setPaused(true)
        UserSteps.tapText(activity, activity.getString(R.string.start_quiz))
        return activity
    }

    /** Plays the quiz from the social tab: two right answers and one wrong, each picked [thinkMs] into its question's 10 s step. */
    private fun playQuiz(thinkMs: Long = 0): MainActivity {
        val activity = startQuiz()
        for ((question, answer) in listOf(
            "Vilket år grundades klubben?" to "1921",
            "Vad heter hemmaarenan?" to "Strandvallen",
            "Vem gjorde flest mål förra säsongen?" to "Jonatan Berg"
        )) {
            assertTrue(AppStart.describe(activity), shownWithinStep(activity, question))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(thinkMs))
            UserSteps.tapText(activity, answer)
        }
        val score = activity.getString(R.string.quiz_correct_answers, 2, 3)
        AppStart.settle(activity) { UserSteps.shownText(activity, score) != null }
        return activity
    }

    @Test
    fun playingAQuizSendsTheAnswersAndShowsTheScoreAndTime() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = playQuiz(thinkMs = 1_500)
        val score = activity.getString(R.string.quiz_correct_answers, 2, 3)
        AppStart.screenshot(activity, File(AppStart.root, "target/social/quiz-result.png"))
        assertNotNull(AppStart.describe(activity), UserSteps.shownText(activity, score))
        val sent = app.component.pitchApi.getQuiz(901).blockingGet()
        assertEquals(2, sent.score?.correctAnswers)
        // The backend keeps the time the app measured (sent in tenths of a second, answered in milliseconds).
        val time = sent.score?.completionTime ?: 0
        assertTrue("$time ms", time >= 4_500)
        val shownTime = activity.getString(R.string.quiz_tour_time, "0:%02d".format(time / 1_000))
        assertNotNull(AppStart.describe(activity), UserSteps.shownText(activity, shownTime))
    }

    @Test
    fun theResultsShareButtonSharesTheQuizsShortLinkWithTheScore() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = playQuiz()
        val results = UserSteps.views(activity.window.decorView)
            .firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? QuizResultsBinding }
        ShadowChoreographer.setPaused(false)
        results.button.performClick()

        // The quiz's own text ("I scored [QUIZ_SCORE] in the [CLUB] quiz") before the link service's short link.
        val text = ShellSteps.sharedText(activity)
        assertTrue(text, text.startsWith("I scored 2/3 in the "))
        val data = ShellSteps.linkData(text)
        assertEquals("QUIZ/901", data.get("\$deeplink_path").asString)
        assertEquals("QUIZ", data.get("~feature").asString)
    }

    /** Taps the quiz's close button while its first question runs and answers the close dialog with [answer]. */
    private fun answerCloseDialog(activity: MainActivity, answer: Int) {
        assertTrue(AppStart.describe(activity), shownWithinStep(activity, "Vilket år grundades klubben?"))
        val screen = (AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!.requireView()
        UserSteps.views(screen).filterIsInstance<AppCompatImageView>().first { it.hasOnClickListeners() }.performClick()
        AppStart.settle(activity) { AppStart.shownDialog() != null }
        val dialog = checkNotNull(AppStart.shownDialog()) { AppStart.describe(activity) }.window!!.decorView
        val texts = UserSteps.views(dialog).filterIsInstance<TextView>()
        assertTrue(AppStart.visibleTexts(activity).toString(), texts.any { it.text.toString() == activity.getString(R.string.quit_quiz_question) })
        texts.first { it.text.toString() == activity.getString(answer) }.performClick()
    }

    @Test
    fun quittingFromTheCloseDialogLeavesTheQuizUnsent() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = startQuiz()
        answerCloseDialog(activity, R.string.yes)
        AppStart.settle(activity) { AppStart.currentDestination(activity) != R.id.quizContentFragment }
        assertEquals(AppStart.describe(activity), R.id.quizFragment, AppStart.currentDestination(activity))
        assertEquals(null, app.component.pitchApi.getQuiz(901).blockingGet().score)
    }

    @Test
    fun stayingFromTheCloseDialogGoesOnWithTheQuiz() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = startQuiz()
        answerCloseDialog(activity, R.string.no)
        // The paused step runs on: unanswered, its time ends and the next question comes.
        val next = "Vad heter hemmaarenan?"
        assertTrue(AppStart.describe(activity), shownWithinStep(activity, next) || shownWithinStep(activity, next))
        assertEquals(R.id.quizContentFragment, AppStart.currentDestination(activity))
    }

    @Test
    fun aRunningQuestionShowsAgainWhenTheScreenIsRestored() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = startQuiz()
        val question = "Vilket år grundades klubben?"
        assertTrue(AppStart.describe(activity), shownWithinStep(activity, question))
        // Ended in the background and made again: its fragment managers restore the quiz's question pages.
        val restored = AppStart.restore(activity)
        assertTrue(AppStart.describe(restored), shownWithinStep(restored, question))
    }
}
