/*
 * Tests the article editor as used by the club account: editing and then deleting an article,
 * highlighting a disallowed word that keeps posting disabled, attaching a gallery image, and
 * writing a new article from the forum's create card. openArticle and openEditor share the path
 * into the editor. They start the server for a user, sign in, launch, open the article from the
 * feed, and use the toolbar's edit item to reach manageArticle. After each post the tests wait for
 * navigation to finish, then read the saved article back through Backend or the app's API to check
 * what was stored.
 */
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
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.custom.LikeButton
import se.velrivik.pitch.ui.fragment.ArticleDetailsFragment
import android.content.Intent
import android.net.Uri
import android.text.style.BackgroundColorSpan
import org.robolectric.Robolectric
import android.Manifest
import android.app.Activity
import android.util.Base64
import app.jobs.social.UserSteps
import org.robolectric.annotation.Config
import se.velrivik.pitch.model.entities.request.Order
import se.velrivik.pitch.model.entities.response.Type

/** An article opened from the feed by its author (the club account): edited, then deleted; the backend records both. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArticleTest {

    /**
     * Assigned by openArticle or a test, and closed after each test.
     */
    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /**
     * Waits with settle for the feed row, then for up to 30 s until the article's own fragment
     * view shows the given text.
     */
    private fun openArticle(title: String, text: String, user: String = "confirmed"): MainActivity {
        server = AppStart.StandInServer(user = user)
        AppStart.signIn(app)
        val activity = AppStart.launch()
        AppStart.settle(activity) { FeedScreens.row(activity, title) != null }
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

    /**
     * Casts without safe calls, so it throws unless the article screen is the primary fragment.
     */
    private fun articleScreen(activity: MainActivity): ArticleDetailsFragment =
        (AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment as ArticleDetailsFragment

    /** The author opens the shown article's editor from its menu (which offers edit and delete). */
    private fun openEditor(activity: MainActivity): ManageArticleBinding {
        val article = DataBindingUtil.getBinding<ArticleDetailsBinding>(articleScreen(activity).requireView())!!
        // Waits until the edit item is visible, then requires the delete item to be visible too
        // before opening the editor.
        AppStart.settle(activity) { article.toolbar.menu.findItem(R.id.edit_article).isVisible }
        assertTrue(AppStart.describe(activity), article.toolbar.menu.findItem(R.id.delete_article).isVisible)
        // Triggers the item's handler as a tap on it would.
        article.toolbar.menu.performIdentifierAction(R.id.edit_article, 0)
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.manageArticle }
        // The editor is now the nav host's primary fragment, and its binding is read from its
        // view.
        return DataBindingUtil.getBinding(editorScreen(activity).requireView())!!
    }

    /**
     * Like articleScreen, but for the editor, and it throws unless the editor is the primary
     * fragment.
     */
    private fun editorScreen(activity: MainActivity): ManageArticleFragment =
        (AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment as ManageArticleFragment

    @Test
    fun authorEditsTheArticleThenDeletesIt() {
        // The club account wrote the articles; signed in as it, the article's menu offers edit and delete.
        val activity = openArticle("Truppen inför bortamatchen i Torsåkra", "Tränare Henrik Dahl", user = "club")
        val editor = openEditor(activity)
        // The editor starts empty; its top field (the binding's descriptionInput, bound to the view
        // model's titleText) is the title, the next one the text.
        val title = "Truppen klar inför bortamatchen i Torsåkra"
        editor.descriptionInput.setText(title)
        editor.titleInput.setText("Tränare Henrik Dahl har tagit ut 18 spelare, Olsson är tillbaka.")
        // The post item is tapped only once it is enabled, which happens after the inputs have
        // been checked.
        AppStart.settle(activity) { editor.toolbar.menu.findItem(R.id.post).isEnabled }
        editor.toolbar.menu.performIdentifierAction(R.id.post, 0)
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.articleDetails }
        // Reads article 102, the one that was opened, back from the server and compares its stored
        // title.
        assertEquals(title, Backend.get("feed/articles/102").get("title").asString)
        assertEquals(AppStart.describe(activity), R.id.articleDetails, AppStart.currentDestination(activity))

        val shown = DataBindingUtil.getBinding<ArticleDetailsBinding>(articleScreen(activity).requireView())!!
        shown.toolbar.menu.performIdentifierAction(R.id.delete_article, 0)
        // Deleting asks for confirmation in a dialog, and its positive button confirms it.
        AppStart.settle(activity) { AppStart.shownDialog() != null }
        (AppStart.shownDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.feed }
        // Backend.get reads the response body, so the address of a deleted article answers not
        // found and HttpURLConnection throws FileNotFoundException.
        assertTrue(runCatching { Backend.get("feed/articles/102") }.exceptionOrNull() is FileNotFoundException)
        assertEquals(AppStart.describe(activity), R.id.feed, AppStart.currentDestination(activity))
        // The feed lists the other articles but no longer the deleted one (its card starts with the article's text).
        fun deleted() = FeedScreens.row(activity) { row -> FeedScreens.texts(row).any { it.startsWith("Tränare Henrik Dahl") } }
        // Also waits for another article's row, so an unloaded or empty feed cannot count as the
        // deleted one being gone.
        AppStart.settle(activity) { FeedScreens.row(activity, "Velrivik vände och vann mot Bjälbo") != null && deleted() == null }
        assertTrue(AppStart.describe(activity), FeedScreens.row(activity, "Velrivik vände och vann mot Bjälbo") != null && deleted() == null)
    }

    @Test
    fun editorHighlightsABadWordAndHoldsThePostUntilItIsGone() {
        val activity = openArticle("Truppen inför bortamatchen i Torsåkra", "Tränare Henrik Dahl", user = "club")
        val editor = openEditor(activity)
        // Held once, because isEnabled is read later and reflects the item's current state.
        val post = editor.toolbar.menu.findItem(R.id.post)

        editor.descriptionInput.setText("Truppen klar")
        editor.titleInput.setText("Den som buar är en Idiot och hör inte hemma här.")
        // The highlight is applied after the text changes, so the test waits until a
        // BackgroundColorSpan appears.
        AppStart.settle(activity) { editor.titleInput.text!!.getSpans(0, editor.titleInput.length(), BackgroundColorSpan::class.java).isNotEmpty() }
        val text = editor.titleInput.text!!
        // single() fails unless exactly one span exists, so only the one word may be flagged.
        val span = text.getSpans(0, text.length, BackgroundColorSpan::class.java).single()
        // The span must cover exactly the word, from its first letter to just past its last.
        assertEquals("Idiot", text.substring(text.getSpanStart(span), text.getSpanEnd(span)))
        assertFalse(post.isEnabled)

        // With the word removed, the post item must become enabled again and no highlight may
        // remain.
        editor.titleInput.setText("Den som buar hör inte hemma här.")
        AppStart.settle(activity) { post.isEnabled }
        assertTrue(post.isEnabled)
        assertTrue(editor.titleInput.text!!.getSpans(0, editor.titleInput.length(), BackgroundColorSpan::class.java).isEmpty())
    }

    @Test
    fun galleryImagePickedInTheEditorIsSavedWithTheArticle() {
        val activity = openArticle("Truppen inför bortamatchen i Torsåkra", "Tränare Henrik Dahl", user = "club")
        val editor = openEditor(activity)
        // The user allowed the gallery and the camera before.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        editor.fab.performClick()
        // The fab must start a chooser for a result that wraps a GET_CONTENT request for any image
        // type.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.action)
        val pick = picker.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        assertEquals("image/*", pick.type)

        // The gallery hands back the picked image's address, as the system delivers a picker's result.
        val bytes = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10, 1, 2, 3, 4)
        // Set when the editor closes the stream it reads the picked image from.
        var closed = false
        val image = Uri.parse("content://media/external/images/media/7")
        // Registers the bytes so that reading the content address yields them.
        shadowOf(app.contentResolver).registerInputStream(image, object : java.io.ByteArrayInputStream(bytes) { override fun close() { closed = true } })
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(image))
        // The editor's view model collects the picked image as one entry in its comments list.
        AppStart.settle(activity) { editorScreen(activity).viewModel.comments.value?.size == 1 }
        assertEquals(1, editorScreen(activity).viewModel.comments.value?.size)
        assertTrue("the picked image's stream stays open", closed)

        editor.descriptionInput.setText("Truppen klar inför bortamatchen")
        editor.titleInput.setText("Tränare Henrik Dahl har tagit ut 18 spelare.")
        AppStart.settle(activity) { editor.toolbar.menu.findItem(R.id.post).isEnabled }
        editor.toolbar.menu.performIdentifierAction(R.id.post, 0)
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.articleDetails }
        val images = Backend.get("feed/articles/102").getAsJsonArray("images").map { it.asJsonObject.get("url").asString }
        // The stored image's url field must equal the Base64.DEFAULT encoding of exactly the bytes
        // served for the picked address.
        assertEquals(listOf(Base64.encodeToString(bytes, Base64.DEFAULT)), images)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun clubWritesANewArticleFromTheForumsCreateCard() {
        // For the club account the forum's create card opens the article editor (a fan's opens the topic form).
        server = AppStart.StandInServer(user = "club")
        val activity = UserSteps.startOnFeed(app)
        UserSteps.openForum(activity)
        // The create card is found by its create_topic text.
        UserSteps.tapText(activity, activity.getString(R.string.create_topic))
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.manageArticle }
        val editor = DataBindingUtil.getBinding<ManageArticleBinding>(editorScreen(activity).requireView())!!
        val title = "Eriksson förlänger till 2028"
        editor.descriptionInput.setText(title)
        editor.titleInput.setText("Mittfältaren skriver på. Den som kallar honom Idiot får tänka om.")
        AppStart.settle(activity) { editor.titleInput.text!!.getSpans(0, editor.titleInput.length(), BackgroundColorSpan::class.java).isNotEmpty() }
        assertFalse(editor.toolbar.menu.findItem(R.id.post).isEnabled)
        editor.titleInput.setText("Mittfältaren skriver på för tre nya säsonger.")
        AppStart.settle(activity) { editor.toolbar.menu.findItem(R.id.post).isEnabled }
        editor.toolbar.menu.performIdentifierAction(R.id.post, 0)

        // Lists the titles of up to 50 article items on the feed's first page, ordered by
        // insertion, read through the app's own API call.
        fun articles() = app.component.pitchApi.getFeed(null, setOf(Type.ARTICLE), emptySet(), Order.INSERTED, null, 1, 50)
            .blockingGet().data.map { it.title.value }
        // The post is asynchronous, so the test waits until the new title is listed.
        AppStart.settle(activity) { title in articles() }
        assertTrue(articles().toString(), title in articles())
        // Once posting finishes the editor closes, and the app is expected back on the social
        // destination.
        AppStart.settle(activity) { AppStart.currentDestination(activity) != R.id.manageArticle }
        assertEquals(AppStart.describe(activity), R.id.social, AppStart.currentDestination(activity))
    }
}
