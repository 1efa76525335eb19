package app.start

import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.ui.ForzaApplication

/**
 * The start command's run (start.sh): only when -Dpitch.start.out names the output folder. The
 * stand-in backend is already running (-Dpitch.api.url); -Dpitch.start.user says whether the
 * device signs in first (guest or confirmed) or starts as a new user.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {

    @Test
    fun start() {
        val out = System.getProperty("pitch.start.out")
        assumeTrue("run by start.sh", out != null)
        val user = System.getProperty("pitch.start.user") ?: "new"
        if (user != "new") AppStart.signIn((RuntimeEnvironment.getApplication() as ForzaApplication))
        val activity = AppStart.launch()
        AppStart.settle(activity)
        val texts = AppStart.visibleTexts(activity)
        AppStart.screenshot(activity, File(out, "start.png"))
        File(out, "texts.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        println("SCREEN ${AppStart.mainFragment(activity)?.javaClass?.simpleName} destination=${AppStart.currentDestination(activity)?.let { activity.resources.getResourceEntryName(it) }}")
        texts.forEach { println("TEXT $it") }
    }
}
