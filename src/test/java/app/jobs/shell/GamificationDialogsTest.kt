package app.jobs.shell

import android.content.Intent
import android.net.Uri
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.databinding.AchievementTierBinding
import app.databinding.LevelUpBinding
import app.gwen.GwenViewModel
import app.start.AppStart
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.gwen.model.socket.AchievementUpdate
import se.velrivik.pitch.gwen.model.socket.GwenUpdate
import se.velrivik.pitch.gwen.model.socket.LevelUpdate
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.BindingFragment

/**
 * An article's view sent by GwenEventWorker: the points, level and badges the backend gives for it come back over
 * the gamification socket, and the main screen shows a new level and a completed badge tier in their dialogs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GamificationDialogsTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /** The backend's content with its gamification rules changed by [edit]; a share earns one point and no badge. */
    private fun rules(edit: (JsonObject) -> Unit): File {
        val data = JsonParser.parseString(AppStart.defaultData.readText()).asJsonObject
        val rules = data.getAsJsonObject("gamification")
        rules.getAsJsonObject("xp").addProperty("share", 1)
        rules.getAsJsonArray("achievements").apply { remove(first { it.asJsonObject.get("event_type").asString == "share" }) }
        edit(rules)
        return File.createTempFile("gamification", ".json").apply { deleteOnExit(); writeText(data.toString()) }
    }

    /** A confirmed user's app on the profile (which opens the gamification session), its socket connected. */
    private fun startWithSocket(data: File): MainActivity {
        server = ShellSteps.signedIn(app, data)
        val activity = AppStart.launch()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.feed }
        ShellSteps.tapSection(activity, R.id.profile)
        ShellSteps.await(activity) { activity.homeViewModel.levelData.value != null }
        // The socket connects alongside the level's load: shares (a point each) until one comes back over it.
        val pushed = CopyOnWriteArrayList<GwenUpdate>()
        val subscription = GwenViewModel.updates.subscribe { pushed += it }
        var shares = 0
        while (pushed.isEmpty() && shares < 10) {
            val share = JsonObject().apply {
                addProperty("event_type", "share")
                add("event", JsonObject().apply { addProperty("id", (++shares).toString()) })
            }
            app.component.pitchApi.sendGamificationEvent(share).subscribeOn(Schedulers.io()).blockingAwait()
            ShellSteps.await(activity, 3_000) { pushed.isNotEmpty() }
        }
        subscription.dispose()
        check(pushed.isNotEmpty()) { "the gamification socket did not connect" }
        return activity
    }

    /** An article opened from its link and left: its screen queues the view event, which WorkManager's GwenEventWorker sends. */
    private fun viewAnArticle(activity: MainActivity) {
        ShellSteps.newIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("navigate://ARTICLE/102")))
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.articleDetails }
        activity.onBackPressed()
        val workManager = WorkManager.getInstance(app) as WorkManagerImpl
        fun queued() = workManager.getWorkInfosByTag("GwenEventWorker-OneShot").get()
        ShellSteps.await(activity) { queued().isNotEmpty() }
        queued().filter { it.state == WorkInfo.State.ENQUEUED }.forEach { workManager.startWork(it.id.toString()) }
    }

    private fun dialog(activity: MainActivity, tag: String) =
        (activity.supportFragmentManager.findFragmentByTag(tag) as? BindingFragment<*>)?.takeIf { it.dialog?.isShowing == true }

    @Test
    fun aViewThatReachesALevelAndCompletesABadgeTierShowsBothDialogs() {
        // Here a view earns 100 points (level 2) and the viewers' badge's first tier takes one view.
        val activity = startWithSocket(rules {
            it.getAsJsonObject("xp").addProperty("view", 100)
            it.getAsJsonArray("achievements")[0].asJsonObject.getAsJsonArray("tiers")[0].asJsonObject.addProperty("amount", 1)
        })
        viewAnArticle(activity)
        ShellSteps.await(activity) { dialog(activity, "LEVEL_DIALOG") != null && dialog(activity, "BADGE_DIALOG") != null }

        val level = dialog(activity, "LEVEL_DIALOG")?.binding as? LevelUpBinding
        val badge = dialog(activity, "BADGE_DIALOG")?.binding as? AchievementTierBinding
        assertTrue(AppStart.describe(activity), level != null && badge != null)
        assertEquals(activity.resources.getStringArray(R.array.levels)[1], level!!.levelText.text.toString())
        assertEquals("Brons", badge!!.titleView.text.toString())
        // The tier's reward (25 points) shows.
        assertTrue(badge.container.isShown)

        // Each closes with its close button.
        badge.primaryButton.performClick()
        level.primaryButton.performClick()
        AppStart.settle(activity) { dialog(activity, "LEVEL_DIALOG") == null && dialog(activity, "BADGE_DIALOG") == null }
        assertNull(dialog(activity, "LEVEL_DIALOG"))
        assertNull(dialog(activity, "BADGE_DIALOG"))
    }

    @Test
    fun aViewThatOnlyEarnsPointsShowsNoDialogAndTheShownLevelFollows() {
        val activity = startWithSocket(rules { })
        val pushed = CopyOnWriteArrayList<GwenUpdate>()
        val subscription = GwenViewModel.updates.subscribe { pushed += it }
        viewAnArticle(activity)
        // The view's points, then its badge's progress (one of five), the last of what it earns.
        ShellSteps.await(activity) { pushed.any { it is AchievementUpdate.TierProgressedUpdate } }
        subscription.dispose()
        val points = pushed.filterIsInstance<LevelUpdate.LevelXpUpdate>().lastOrNull()
        assertEquals(pushed.toString(), 5, points?.levelXpGainedUpdate?.xpGained)
        assertEquals(1, pushed.filterIsInstance<AchievementUpdate.TierProgressedUpdate>().single().achTierProgressedUpdate.newProgressOnTier)
        AppStart.settle(activity, 1_000)
        assertEquals(points!!.level, activity.homeViewModel.levelData.value)
        assertNull(dialog(activity, "LEVEL_DIALOG"))
        assertNull(dialog(activity, "BADGE_DIALOG"))
    }
}
