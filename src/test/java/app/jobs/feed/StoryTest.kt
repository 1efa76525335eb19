package app.jobs.feed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.binding2.StoriesFragment
import app.databinding.VideoDetailBinding
import app.databinding.FeedStoryCollectionBinding
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.io.File
import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/** A story collection opened from the feed's stories row; a swipe moves on to the next collection; a live stream in one and its comments. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoryTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    private fun openCollection(collection: String, firstItem: String): MainActivity {
        server = AppStart.StandInServer(user = "confirmed")
        return FeedScreens.openCollection(app, collection, firstItem)
    }

    /** The view of the collection page the pager shows. */
    private fun shownStory(activity: MainActivity): View? =
        (AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.filterIsInstance<StoriesFragment>().firstOrNull { it.isResumed }?.view

    @Test
    fun storyCollectionOpensFromTheStoriesRow() {
        openCollection("Träningsläger i Spanien", "Första passet")
    }

    @Test
    fun swipeMovesOnToTheNextCollection() {
        val activity = openCollection("Matchdag i Torsåkra", "Bussen rullar")
        val pager = (AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
            .requireView().findViewById<ViewPager2>(R.id.pager)
        val start = pager.currentItem
        swipeLeft(activity, pager)
        AppStart.settle(activity) { shownStory(activity)?.let { it.height > 0 && FeedScreens.texts(it).contains("Träningsläger i Spanien") } == true }
        assertEquals(AppStart.describe(activity), R.id.storiesList, AppStart.currentDestination(activity))
        assertEquals(start + 1, pager.currentItem)
        // The next collection's first story fills the screen (before, its page stayed unmeasured at 0x0 and the feed
        // below showed through).
        val story = shownStory(activity)!!
        assertTrue(AppStart.describe(activity), FeedScreens.texts(story).containsAll(listOf("Träningsläger i Spanien", "1/3")))
        assertEquals(pager.width, story.width)
        assertEquals(pager.height, story.height)
    }

    private val stream = "https://media.velrivik.example/live/731/playlist.m3u8"

    /** Opens the club's live stream (item 731), an item of a story collection, from the feed; returns once it plays. */
    private fun openLiveStream(): MainActivity {
        // The club is live inside a story collection: its item is a live stream.
        val data = JsonParser.parseString(AppStart.defaultData.readText()).asJsonObject
        val stories = data.getAsJsonArray("stories")
        stories.add(stories[0].asJsonObject.deepCopy().apply {
            addProperty("id", 703)
            addProperty("title", "Live från Torsåkra")
            addProperty("inserted_at", "now-5m")
            val item = getAsJsonArray("items")[0].asJsonObject.apply {
                addProperty("id", 731)
                addProperty("type", "livestreams")
                addProperty("live", true)
                addProperty("playlist_url", stream)
            }
            add("items", JsonArray().apply { add(item) })
        })
        val file = File(AppStart.root, "target/feed-data/live-story.json").apply { parentFile.mkdirs(); writeText(data.toString()) }
        server = AppStart.StandInServer(file, "confirmed")
        AppStart.signIn(app)
        val activity = AppStart.launch()
        // A live collection's card shows the live mark in place of its title.
        fun live(row: View) = (DataBindingUtil.getBinding<ViewDataBinding>(row) as? FeedStoryCollectionBinding)?.mItem?.id == 703L
        AppStart.settle(activity) { FeedScreens.row(activity, ::live) != null }
        FeedScreens.row(activity, ::live)!!.performClick()
        fun playing() = shownStory(activity)?.let { DataBindingUtil.getBinding<VideoDetailBinding>(it) }
            ?.player?.player?.currentMediaItem?.playbackProperties?.uri?.toString()
        FeedScreens.await(30_000) { playing() == stream }
        assertEquals(AppStart.describe(activity), R.id.storiesList, AppStart.currentDestination(activity))
        assertEquals(stream, playing())
        return activity
    }

    @Test
    fun liveStreamInAStoryCollectionPlays() {
        openLiveStream()
    }

    /** The live stream's comments show beside its input; another fan's arrive first and leave with her delete. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun liveStreamCommentsFromAnotherFanArriveLive() {
        val activity = openLiveStream()
        val live = DataBindingUtil.getBinding<VideoDetailBinding>(shownStory(activity)!!)!!.livestream
        fun first() = live.comments.getChildAt(0)?.let { FeedScreens.texts(it) }.orEmpty()
        val sara = Backend.saraSignsIn()
        val hers = "Sara här, heja Velrivik!"
        val id = JsonParser.parseString(Backend.call("POST", "feed/cards/731/comments", """{"text":"$hers"}""", sara)).asJsonObject.get("id")
        AppStart.settle(activity) { first().contains(hers) }
        assertTrue(AppStart.describe(activity), first().contains(hers))

        // The user's own, sent with the input's send key, shows first too.
        val text = "Nu kör vi!"
        live.commentInput.setText(text)
        live.commentInput.onEditorAction(EditorInfo.IME_ACTION_SEND)
        AppStart.settle(activity) { first().contains(text) }
        assertTrue(AppStart.describe(activity), Backend.commentTexts("cards", 731).contains(text) && first().contains(text))

        Backend.call("DELETE", "feed/cards/731/comments/$id", token = sara)
        AppStart.settle(activity) { !FeedScreens.texts(live.comments).contains(hers) }
        assertEquals(AppStart.describe(activity), listOf(text), FeedScreens.texts(live.comments).filter { it == text || it == hers })
    }

    /** A finger drawn from right to left across [view], through the activity as a touch arrives. */
    private fun swipeLeft(activity: MainActivity, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val y = at[1] + view.height / 2f
        val from = at[0] + view.width * 0.8f
        val to = at[0] + view.width * 0.1f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, time: Long) {
            val event = MotionEvent.obtain(down, time, action, x, y, 0)
            activity.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, from, down)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, down + 20L * i)
        send(MotionEvent.ACTION_UP, to, down + 220)
    }
}
