package app.jobs.feed

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ArticleDetailsBinding
import app.databinding.CommentItemBinding2
import app.databinding.ManageArticleBinding
import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import java.io.FileNotFoundException
import se.velrivik.pitch.ui.fragment.ManageArticleFragment
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.custom.LikeButton
import se.velrivik.pitch.ui.fragment.ArticleDetailsFragment
import android.content.Intent
import android.net.Uri
import android.text.style.BackgroundColorSpan

/** An article opened from a link (a notification's navigate:// intent) as the app starts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArticleLinkTest {

    /**
     * Assigned in the test and closed after it.
     */
    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun articleOpenedFromALinkShowsItsTextAndComments() {
        // The app started from a link (a notification's navigate:// intent) to an article.
        server = AppStart.StandInServer(user = "confirmed")
        AppStart.signIn(app)
        // The same article 101 whose comment the next lines wait for.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("navigate://ARTICLE/101"))
        val activity = AppStart.launch(link)
        val comment = "Stämningen på Strandvallen var magisk."
        // Both conditions are awaited together, since the destination can be reached before the
        // comment list has loaded.
        AppStart.settle(activity, 30_000) {
            AppStart.currentDestination(activity) == R.id.articleDetails && FeedScreens.row(activity, comment) != null
        }
        assertEquals(AppStart.describe(activity), R.id.articleDetails, AppStart.currentDestination(activity))
        assertTrue(AppStart.describe(activity), FeedScreens.row(activity, comment) != null)
        // The article's own row (above its comments) shows its text.
        val text = "Efter 1–2 i paus vände Velrivik BK matchen på Strandvallen. Linnea-klacken sjöng hela andra halvlek och Albin Ek avgjorde med sitt andra mål i den 84:e minuten."
        // Looks for a row showing the article's text, which sits above its comments.
        assertTrue(AppStart.describe(activity), FeedScreens.row(activity, text) != null)
    }
}
