package app.jobs.feed

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.binding2.StoriesFragment
import app.databinding.VideoDetailBinding
import app.start.AppStart
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * A story collection opened from the feed's stories row: a comment posted from a story's comments sheet reaches the
 * backend and shows first in the sheet, above the story's earlier comments; another fan's comment arrives live and
 * leaves with her delete.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoryCommentTest {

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

    private fun pagerScreen(activity: MainActivity) =
        (AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** The collection page the pager shows. */
    private fun shownStory(activity: MainActivity): StoriesFragment =
        pagerScreen(activity).childFragmentManager.fragments.filterIsInstance<StoriesFragment>().first { it.isResumed }

    /** A phone-sized screen: on the default one the story's page under the player is 25 px high. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun commentPostedFromAStorysCommentsSheet() {
        val activity = openCollection("Träningsläger i Spanien", "Första passet")
        val story = DataBindingUtil.getBinding<VideoDetailBinding>(shownStory(activity).requireView())!!.story
        assertTrue(AppStart.describe(activity), story.backButton.isShown)
        assertFalse(AppStart.describe(activity), story.newCommentsButton.isShown)
        story.backButton.performClick()
        val sheet = BottomSheetBehavior.from(story.rootLayout)
        AppStart.settle(activity) { sheet.state == BottomSheetBehavior.STATE_EXPANDED }
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        // The sheet lists the story's comments.
        val newest = "En vecka, hem på söndag."
        AppStart.settle(activity) { FeedScreens.texts(story.playerList).contains(newest) }
        assertTrue(AppStart.describe(activity), FeedScreens.texts(story.playerList).contains(newest))

        // Another fan comments from her own phone: it arrives live, first in the list.
        val sara = Backend.saraSignsIn()
        val hers = "Sara här, snyggt pass!"
        val id = JsonParser.parseString(Backend.call("POST", "feed/cards/721/comments", """{"text":"$hers"}""", sara)).asJsonObject.get("id")
        AppStart.settle(activity) { FeedScreens.texts(story.playerList.getChildAt(0)).contains(hers) }
        assertTrue(AppStart.describe(activity), FeedScreens.texts(story.playerList.getChildAt(0)).contains(hers))

        val text = "Vilket pass!"
        story.commentInput.setText(text)
        story.commentInput.onEditorAction(EditorInfo.IME_ACTION_SEND)
        FeedScreens.await(10_000) { Backend.commentTexts("cards", 721).contains(text) }
        assertTrue(AppStart.describe(activity), Backend.commentTexts("cards", 721).contains(text))
        // The sheet's comment list shows it first, without scrolling.
        AppStart.settle(activity) { FeedScreens.texts(story.playerList).contains(text) }
        assertTrue(AppStart.describe(activity), FeedScreens.texts(story.playerList.getChildAt(0)).contains(text))
        // Its last row ends above the comment input.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        assertTrue(top(story.playerList) + story.playerList.height <= top(story.commentInput))

        // She deletes hers: it leaves the list, where the user's own comment shows once.
        Backend.call("DELETE", "feed/cards/721/comments/$id", token = sara)
        AppStart.settle(activity) { !FeedScreens.texts(story.playerList).contains(hers) }
        assertFalse(AppStart.describe(activity), FeedScreens.texts(story.playerList).contains(hers))
        assertEquals(AppStart.describe(activity), 1, FeedScreens.texts(story.playerList).count { it == text })
    }
}
