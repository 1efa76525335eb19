package app.jobs.model

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.start.AppStart
import com.google.gson.JsonObject
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import app.gwen.GwenViewModel
import se.velrivik.pitch.gwen.model.GwenLog
import se.velrivik.pitch.gwen.model.Level
import se.velrivik.pitch.gwen.model.socket.AchievementUpdate
import se.velrivik.pitch.gwen.model.socket.GwenUpdate
import se.velrivik.pitch.gwen.model.socket.LevelUpdate
import se.velrivik.pitch.gwen.model.socket.SLevelXpGainedUpdate
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication

/**
 * Live gamification updates over the socket.io connection: the profile opens the gamification
 * session, the app's UserSessionRepository then connects its socket with the session's token, and
 * an event that earns XP comes back pushed (xp gained, the badge's progress) to the view model
 * whose level the profile card shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GamificationSocketTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /** A view of one article as GwenEventWorker sends it. */
    private fun viewEvent(article: Int) = JsonObject().apply {
        addProperty("event_type", "view")
        add("event", JsonObject().apply { addProperty("type", "article"); addProperty("id", article.toString()) })
    }

    @Test
    fun xpEarnedIsPushedOverTheSocketToTheShownLevel() {
        server = AppStart.StandInServer(user = "confirmed")
        AppStart.signIn(app)
        val activity = AppStart.launch()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.feed }
        val pushed = CopyOnWriteArrayList<GwenUpdate>()
        val subscription = GwenViewModel.updates.subscribe { pushed += it }
        try {
            // The profile opens the gamification session; its level loads from the backend.
            ModelJobs.tapTab(activity, R.id.profile)
            val levels = activity.homeViewModel.levelData
            AppStart.settle(activity) { levels.value != null }
            assertEquals(AppStart.describe(activity), 0, levels.value?.xpGainedAllTime)

            // Views earn XP; the socket connects alongside the level's load, so a view sent before
            // it joined is not pushed: send another (each article's view earns once).
            var sent = 0
            while (pushed.none { it is LevelUpdate.LevelXpUpdate } && sent < 5) {
                app.component.pitchApi.sendGamificationEvent(viewEvent(++sent)).subscribeOn(Schedulers.io()).blockingAwait()
                ModelJobs.await(5_000) { pushed.any { it is LevelUpdate.LevelXpUpdate } }
            }
            val xp = pushed.filterIsInstance<LevelUpdate.LevelXpUpdate>().lastOrNull()
            assertNotNull("no xp pushed after $sent views: $pushed", xp)
            assertEquals(5, xp!!.levelXpGainedUpdate.xpGained)
            assertEquals("view", xp.levelXpGainedUpdate.levelLogEntry.type)
            // The pushed level is the backend's, and the level the profile shows follows it.
            val backend = app.component.subComponent.userSessionRepository.gwenApi.getLevel().subscribeOn(Schedulers.io()).blockingGet()
            assertEquals(5 * sent, backend.xpGainedAllTime)
            assertEquals(backend, xp.level)
            assertTrue(ModelJobs.await { levels.value == backend })

            // The views' badge moved a step towards its first tier.
            assertTrue(pushed.toString(), ModelJobs.await { pushed.any { it is AchievementUpdate.TierProgressedUpdate } })
            val badge = pushed.filterIsInstance<AchievementUpdate.TierProgressedUpdate>().last()
            assertEquals("watcher", badge.achievement.id)
            assertEquals(sent, badge.achTierProgressedUpdate.newProgressOnTier)
            assertEquals(5, badge.achTierProgressedUpdate.requiredProgressForCompletion)
        } finally {
            subscription.dispose()
        }
    }

    @Test
    fun aLevelPushedWhileANewViewModelIsMadeIsShown() {
        server = AppStart.StandInServer(user = "confirmed")
        val level = Level(1, 5, 95, 5)
        // The level comes (as from another view model's socket) just after the new view model
        // subscribed to the updates, as it goes on to subscribe to its own socket.
        var subscribed = false
        var sent = false
        RxJavaPlugins.setOnObservableSubscribe { source, observer ->
            if (Looper.myLooper() == Looper.getMainLooper() && !sent) {
                if (source === GwenViewModel.updates) subscribed = true
                else if (subscribed) { sent = true; GwenViewModel.updates.onNext(LevelUpdate.LevelXpUpdate(SLevelXpGainedUpdate(5, GwenLog("view", 5, "", "")), level)) }
            }
            observer
        }
        val store = ViewModelStore()
        try {
            val model = ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory.getInstance(app)).get(GwenViewModel::class.java)
            RxJavaPlugins.setOnObservableSubscribe(null)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(sent)
            assertEquals(level, model.levelData.value)
        } finally {
            RxJavaPlugins.setOnObservableSubscribe(null)
            store.clear()
        }
    }
}
