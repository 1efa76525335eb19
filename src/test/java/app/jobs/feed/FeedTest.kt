/*
 * Drives the app from sign-in through its feed under Robolectric and checks listing, opening,
 * premium gating, filtering, liking, paging and pull-to-refresh against a server each test
 * creates. Every test follows the same order: create the server (kept in server so the @After hook
 * closes it), sign in, then launch MainActivity. Rows are found with FeedScreens.row, which
 * scrolls the shown lists to reach rows not yet bound. Waits go through AppStart.settle or
 * FeedScreens.await with a polled condition. Assertion messages pass AppStart.describe(activity),
 * so a failure prints the screen's state.
 */
package app.jobs.feed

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
import se.velrivik.pitch.ui.custom.PullToRefresh
import se.velrivik.pitch.model.entities.request.TopicRequest
import org.robolectric.annotation.Config
import app.local.LocalLike
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date

/** The feed from the app's start: the backend's items listed, an article opened from the list, a like. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        // The ?. skips close when a test failed before assigning a server.
        server?.close()
    }

    /**
     * A getter, so each read returns the application Robolectric holds for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /** A confirmed user's app, started on the feed. */
    private fun start(): MainActivity {
        // Created before signIn and launch, so the app's first requests already find this server
        // with its "confirmed" user.
        server = AppStart.StandInServer(user = "confirmed")
        AppStart.signIn(app)
        return AppStart.launch()
    }

    @Test
    fun feedListsBackendItemsAndOpensAnArticle() {
        val activity = start()
        val title = "Truppen inför bortamatchen i Torsåkra"
        val video = "Höjdpunkter: Velrivik – Bjälbo 3–2"
        AppStart.settle(activity) { FeedScreens.row(activity, video) != null }
        // The settle condition is asserted again, so a wait that ended without the row fails here
        // with the screen described.
        assertTrue(AppStart.describe(activity), FeedScreens.row(activity, video) != null)
        val article = FeedScreens.row(activity, title)
        assertTrue(AppStart.describe(activity), article != null)

        // The clicked view is the RecyclerView's direct child returned by row, so the row's own
        // click listener runs.
        article!!.performClick()
        // The body text is part of the condition, so the assertions below do not run between the
        // destination change and the article's content showing.
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.articleDetails && AppStart.visibleTexts(activity).any { it.startsWith("Tränare Henrik Dahl") } }
        assertEquals(AppStart.describe(activity), R.id.articleDetails, AppStart.currentDestination(activity))
        assertTrue(AppStart.describe(activity), AppStart.visibleTexts(activity).any { it.startsWith("Tränare Henrik Dahl har tagit ut 18 spelare") })
    }

    @Test
    fun premiumArticleOpensThePaywallForAUserWithoutGold() {
        // The preset user has no subscription: a premium item leads to the premium screen, not the article.
        val activity = start()
        val premium = "Bakom kulisserna: en vecka med A-laget"
        AppStart.settle(activity) { FeedScreens.row(activity, premium) != null }
        FeedScreens.row(activity, premium)!!.performClick()
        // The premium row must land on R.id.mainPremium, not R.id.articleDetails as a free article
        // does.
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.mainPremium }
        assertEquals(AppStart.describe(activity), R.id.mainPremium, AppStart.currentDestination(activity))
    }

    @Test
    fun videoFilterListsOnlyVideos() {
        val activity = start()
        val article = "Truppen inför bortamatchen i Torsåkra"
        AppStart.settle(activity) { FeedScreens.row(activity, article) != null }
        // The filter's label is read from resources. It is found with row because row searches the
        // children of every shown RecyclerView, the filter list included.
        val videos = activity.getString(R.string.videos)
        FeedScreens.row(activity, videos)!!.performClick()
        val video = "Höjdpunkter: Velrivik – Bjälbo 3–2"
        // Both parts are needed: the article gone alone could be a list still reloading, and the
        // video present alone could be the old list. Because row scrolls through every adapter
        // position, a null here means no row matched.
        AppStart.settle(activity) { FeedScreens.row(activity, article) == null && FeedScreens.row(activity, video) != null }
        assertTrue(AppStart.describe(activity), FeedScreens.row(activity, video) != null)
        assertTrue(AppStart.describe(activity), FeedScreens.row(activity, article) == null)
        assertTrue(AppStart.describe(activity), FeedScreens.row(activity, "Live: uppvärmningen i Torsåkra") == null)
    }

    @Test
    fun likeOnAFeedCardReachesTheBackend() {
        val activity = start()
        val title = "Velrivik vände och vann mot Bjälbo"
        AppStart.settle(activity) { FeedScreens.row(activity, title) != null }
        // The count is read before the tap, so the expected value is this count plus one whatever
        // the server's data holds for article 101.
        val likes = Backend.likes("articles", 101)
        val card = FeedScreens.row(activity, title)!!
        // views searches only the card's subtree, so this row's like button is tapped and not
        // another card's.
        FeedScreens.views(card, LikeButton::class.java).first().performClick()
        AppStart.settle(activity) { Backend.likes("articles", 101) == likes + 1 }
        assertEquals(likes + 1, Backend.likes("articles", 101))
    }

    @Test
    fun likeCachedOverAnHourAgoShowsTheBackendsState() {
        // Repeats start() up to sign-in but stops before launch, so the like cache can be seeded
        // before the app reads it.
        server = AppStart.StandInServer(user = "confirmed")
        AppStart.signIn(app)
        // Two hours ago the app cached the article as not liked; since then the user liked it on her tablet.
        val cache = app.component.database.likeDataSource()
        // The fetch time is set 7,200,000 ms (two hours) back, past the hour in the test's name,
        // with isLiked false.
        cache.insert(LocalLike(type = "articles", contentId = 101, isLiked = false, likeFetchTimer = Date(System.currentTimeMillis() - 7_200_000)))
            .subscribeOn(Schedulers.io()).blockingAwait()
        fun cached() = cache.getLike(101, "articles").subscribeOn(Schedulers.io()).blockingGet()
        // The like is made on the backend only, so the cached false and the server's state
        // disagree until the app fetches again.
        Backend.likeOnAnotherDevice("+46701234567", "articles", 101)
        val activity = AppStart.launch()
        val title = "Velrivik vände och vann mot Bjälbo"
        // Re-finds the row on each call, since the card shown for the title can be rebound between
        // polls.
        fun button() = FeedScreens.row(activity, title)?.let { FeedScreens.views(it, LikeButton::class.java).first() }
        // Both the cached row and the shown button must turn liked. await spends up to 30 s of
        // real time.
        FeedScreens.await(30_000) { button()?.isChecked == true && cached().isLiked }
        assertTrue(cached().isLiked)
        assertTrue(AppStart.describe(activity), button()!!.isChecked)
        // The button's text is compared with the backend's like count as a string.
        assertEquals(Backend.likes("articles", 101).toString(), button()!!.text.toString())
    }

    @Test
    fun feedScrolledToItsEndListsTheBackendsNextPage() {
        server = AppStart.StandInServer(user = "confirmed")
        AppStart.signIn(app)
        // The backend serves this video only on the feed's second page (ten items a page, as the app asks).
        val second = "Alla mål från omgång 14"
        // Asks for page 1 with ten items, as the app does. Titles that are missing or JSON null
        // become null, so such items do not throw.
        val firstPage = Backend.get("feed?page=1&page_size=10").getAsJsonArray("data").map { it.asJsonObject.get("title")?.takeIf { t -> !t.isJsonNull }?.asString }
        // Checks the premise: were this item on page one, the test would pass without any paging.
        assertFalse(firstPage.contains(second))
        val activity = AppStart.launch()
        // First waits for a page-one row. Then row scrolls each list through its adapter positions
        // to the last one, and the page-two item can only appear if the app loads the next page.
        AppStart.settle(activity) { FeedScreens.row(activity, "Velrivik vände och vann mot Bjälbo") != null }
        AppStart.settle(activity) { FeedScreens.row(activity, second) != null }
        assertTrue(AppStart.describe(activity), FeedScreens.row(activity, second) != null)
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp") // the feed's list starts below its app bar's rows (about 1,200 dp)
    fun pullToRefreshLoadsTheFeedAgainWithTheNewTopic() {
        val activity = start()
        AppStart.settle(activity) { FeedScreens.row(activity, "Velrivik vände och vann mot Bjälbo") != null }
        // lists walks depth first and puts a view before its children, so first() is the outermost
        // RecyclerView inside the PullToRefresh.
        val list = FeedScreens.lists(activity.shownViews<PullToRefresh>().first()).first()
        list.scrollToPosition(0)
        // SwipeRefreshLayout only starts a pull when its child cannot scroll up (direction -1), so
        // the list must be at its top first.
        AppStart.settle(activity) { !list.canScrollVertically(-1) }
        // Meanwhile a topic is started in the forum; the shown feed does not have it yet.
        val title = "Samåkning till cupfinalen"
        // The app's own API client adds a topic that the server has and the shown feed lacks.
        // blockingGet waits for the response.
        app.component.pitchApi.createTopic(TopicRequest(title, "Vem kör från Velrivik på lördag?")).blockingGet()
        val log = File(AppStart.root, "target/stand-in-server.log")
        // The line count before the pull. Only lines after it are searched for the refresh's
        // request.
        val before = log.readLines().size

        FeedScreens.pull(activity, list)
        // Matches only log lines ending in exactly "GET /feed".
        AppStart.settle(activity) { log.readLines().drop(before).any { it.endsWith("GET /feed") } }
        assertTrue(log.readLines().drop(before).any { it.endsWith("GET /feed") })
        // The reloaded first page puts the topic above the shown rows; the user scrolls up to it.
        AppStart.settle(activity) { FeedScreens.row(activity, title) != null }
        assertTrue(AppStart.describe(activity), FeedScreens.row(activity, title) != null)
    }
}
