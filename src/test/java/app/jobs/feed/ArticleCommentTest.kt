package app.jobs.feed

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ArticleDetailsBinding
import app.databinding.CommentItemBinding2
import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.custom.LikeButton
import se.velrivik.pitch.ui.fragment.ArticleDetailsFragment

/** An article opened from the feed: like it, comment on it, delete the own comment; the backend records each. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArticleCommentTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    private fun openArticle(title: String, text: String, user: String = "confirmed"): MainActivity {
        server = AppStart.StandInServer(user = user)
        AppStart.signIn(app)
        val activity = AppStart.launch()
        FeedScreens.await(30_000) { FeedScreens.row(activity, title) != null }
        FeedScreens.row(activity, title)!!.performClick()
        FeedScreens.await(30_000) { shownArticle(activity)?.let { screen -> FeedScreens.texts(screen).any { it.startsWith(text) } } == true }
        // The feed's card shows the text's start too: the article screen must be the one shown.
        assertEquals(AppStart.describe(activity), R.id.articleDetails, AppStart.currentDestination(activity))
        assertTrue(AppStart.describe(activity), AppStart.visibleTexts(activity).any { it.startsWith(text) })
        return activity
    }

    /** The article screen's view once its fragment is the nav host's shown one. */
    private fun shownArticle(activity: MainActivity): android.view.View? =
        ((AppStart.mainFragment(activity) as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment as? ArticleDetailsFragment)?.view

    private fun articleScreen(activity: MainActivity): ArticleDetailsFragment =
        (AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment as ArticleDetailsFragment

    @Test
    fun likeAndCommentReachTheBackendAndOwnCommentIsDeleted() {
        val activity = openArticle("Truppen inför bortamatchen i Torsåkra", "Tränare Henrik Dahl")
        val likes = Backend.likes("articles", 102)
        FeedScreens.await(30_000) { FeedScreens.views(articleScreen(activity).requireView(), LikeButton::class.java).isNotEmpty() }

        FeedScreens.views(articleScreen(activity).requireView(), LikeButton::class.java).first().performClick()
        FeedScreens.await(30_000) { Backend.likes("articles", 102) == likes + 1 }
        assertEquals(likes + 1, Backend.likes("articles", 102))

        val comment = "Heja Velrivik, vi ses i Torsåkra!"
        val screen = DataBindingUtil.getBinding<ArticleDetailsBinding>(articleScreen(activity).requireView())!!
        screen.commentInput.setText(comment)
        screen.submitButton.performClick()
        // The row shows once the backend took the comment and the list reloaded: wait on that, not on a quiet screen.
        FeedScreens.await(30_000) { FeedScreens.row(activity, comment) != null }
        assertTrue(AppStart.describe(activity), FeedScreens.row(activity, comment) != null)
        assertTrue(Backend.commentTexts("articles", 102).contains(comment))

        // The own comment's menu offers delete.
        DataBindingUtil.getBinding<CommentItemBinding2>(FeedScreens.row(activity, comment)!!)!!.likeButton.performClick()
        assertTrue(FeedScreens.await(10_000) { FeedScreens.tapPopupMenuItem(activity, R.id.delete_comment) })
        FeedScreens.await(30_000) { !Backend.commentTexts("articles", 102).contains(comment) && FeedScreens.row(activity, comment) == null }
        assertFalse(Backend.commentTexts("articles", 102).contains(comment))
        assertTrue(AppStart.describe(activity), FeedScreens.row(activity, comment) == null)
    }
}
