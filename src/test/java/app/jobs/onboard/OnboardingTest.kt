package app.jobs.onboard

import app.onboarding2.PlayerSelectFragment
import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

/** A new user's registration chat from the app's start, driven by the stand-in backend's script. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingTest {

    private var server: OnboardServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private fun answersKeyboard(activity: MainActivity) =
        AppStart.mainFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<RegisterChatFragment>()?.firstOrNull()
            ?.childFragmentManager?.findFragmentById(R.id.answers)

    private fun scrollChatToEnd(activity: MainActivity) {
        val chat = AppStart.mainFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<RegisterChatFragment>()?.firstOrNull()
        val list = chat?.takeIf { it.view != null }?.binding?.recyclerView ?: return
        list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(it - 1) }
    }

    @Test
    fun welcomeAnswerGoesToTheBackendAndTheNextStepFollows() {
        server = OnboardServer(user = "new")
        val activity = AppStart.launch()
        // The bot's welcome and its answers come from the backend's active step.
        AppStart.settle(activity) { Screen.shows(activity, "Ja, kör!") }
        assertTrue(AppStart.describe(activity), Screen.shows(activity, "Vera Velrivik"))
        assertTrue(AppStart.describe(activity), Screen.tap(activity, "Ja, kör!"))
        // The backend takes the answer and hands out the next step: the favourite player, with its picker.
        // The chat above the picker is short on this screen: the user scrolls it to its newest message.
        AppStart.settle(activity) { scrollChatToEnd(activity); Screen.shows(activity, "Vem är din favoritspelare?") && answersKeyboard(activity) is PlayerSelectFragment }
        assertTrue(AppStart.describe(activity), Screen.shows(activity, "Vem är din favoritspelare?"))
        assertTrue(AppStart.describe(activity), answersKeyboard(activity) is PlayerSelectFragment)
    }
}
