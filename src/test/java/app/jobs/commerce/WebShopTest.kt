/*
 * Exercises the app's web shop screens under Robolectric against a local backend server that each
 * test starts for a chosen user and that stopServer closes afterwards. Each test launches the app
 * on the feed and navigates straight to a shop destination. It then polls with AppStart.settle
 * until the fragment and its web view exist, and compares the address the web view was last asked
 * to load, as Robolectric's shadow records it, with a path under the backend's base address. The
 * server field is the state shared with the After method, so each test must assign it before
 * starting the activity.
 */
package app.jobs.commerce

import app.databinding.PagerActivityBinding
import app.databinding.ShopWebFragmentBinding
import app.databinding.ShopWebViewBinding
import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.shop.web.GetTicketsBody
import se.velrivik.pitch.model.entities.shop.web.GetTokenBody
import se.velrivik.pitch.model.entities.shop.web.UserGetTokenBodyMapper
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebFragment
import se.velrivik.pitch.ui.fragment.shop.web.ShopWebViewFragment
import se.velrivik.pitch.utils.NullableValue
import shop.FragmentListAdapter
import shop.ShopWebHolderFragment

/**
 * The web shop: its destinations are top-level ones of the main graph (MainActivity.navigationIds), opened as a
 * bottom bar item with their id opens them. The setting pitch.api.url puts the shop's pages on the stand-in
 * backend, so the web view is asked for its address there and nothing comes from the internet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebShopTest {

    /**
     * Null until a test assigns it; stopServer closes it after each test, and the safe call skips
     * a test that never set one.
     */
    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    private fun backend() = System.getProperty("pitch.api.url")!!.trimEnd('/')

    /**
     * Navigates by id, waits until the nav controller reports that id, then asserts it with
     * describe's text as the failure message.
     */
    private fun open(activity: MainActivity, destination: Int) {
        activity.findNavController().navigate(destination)
        AppStart.settle(activity) { AppStart.currentDestination(activity) == destination }
        assertEquals(AppStart.describe(activity), destination, AppStart.currentDestination(activity))
    }

    /**
     * Null while the main fragment or its child fragments do not exist yet, so callers can poll
     * it; lastOrNull takes the most recently listed match when several fragments of type F are
     * present.
     */
    private inline fun <reified F> shown(activity: MainActivity): F? =
        AppStart.mainFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<F>()?.lastOrNull()

    @Test
    fun theWebShopsTabsSwitchThePageTheWebViewLoads() {
        server = AppStart.StandInServer(CommerceSteps.dataWithUser { it.remove("email_confirmed_at") }, "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        open(activity, R.id.shopWebHolderFragment)
        val holder = checkNotNull(shown<ShopWebHolderFragment>(activity)) { AppStart.describe(activity) }
        val pager = (holder.binding as PagerActivityBinding).viewPager
        // Reads the last requested address of the web view on the page the pager currently shows,
        // and is null while that page's binding does not exist, so settle can poll it without
        // throwing.
        val page = {
            ((pager.adapter as FragmentListAdapter).fragments[pager.currentItem] as ShopWebViewFragment).takeIf { it.hasBinding }
                ?.let { shadowOf((it.binding as ShopWebViewBinding).webView).lastLoadedUrl }
        }
        // The first page's binding may not exist yet, so the wait comes before the address is
        // checked against the alt path.
        AppStart.settle(activity) { page() != null }
        assertEquals(AppStart.describe(activity), "${backend()}/alt", page())

        CommerceSteps.tapText(activity, "Tickets")
        // The wait needs both the new index and a loaded address, because a page whose binding is
        // missing yields null.
        AppStart.settle(activity) { pager.currentItem == 1 && page() != null }
        assertEquals(AppStart.describe(activity), "${backend()}/tickets", page())
        CommerceSteps.tapText(activity, "Merch")
        // Only the index is awaited here, because the first page already loaded its address
        // earlier.
        AppStart.settle(activity) { pager.currentItem == 0 }
        assertEquals(AppStart.describe(activity), "${backend()}/alt", page())
    }

    @Test
    fun aUserWithoutAnEmailGetsNoShopTokenBodiesRatherThanAnError() {
        // The user data lacks an email, yet both mappers must still emit an empty NullableValue
        // instead of failing the blocking call.
        server = AppStart.StandInServer(CommerceSteps.dataWithUser { it.remove("email") }, "confirmed")
        CommerceSteps.startOnFeed(app)
        assertEquals(NullableValue<GetTokenBody>(), UserGetTokenBodyMapper.getTokenBody().blockingGet())
        assertEquals(NullableValue<GetTicketsBody>(), UserGetTokenBodyMapper.getTicketsBody("token").blockingGet())
    }

    @Test
    fun theWebShopLoadsItsStartPageAndBackWalksItsPagesBeforeLeaving() {
        // Uses the server's default data with the confirmed user.
        server = AppStart.StandInServer(user = "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        open(activity, R.id.webShop)
        // Like page above, this is null until ShopWebFragment's binding exists, so every later
        // step goes through it afresh rather than holding a view.
        val web = { shown<ShopWebFragment>(activity)?.takeIf { it.hasBinding }?.let { (it.binding as ShopWebFragmentBinding).webContent } }
        AppStart.settle(activity) { web()?.let { shadowOf(it).lastLoadedUrl } != null }
        // The start page is the backend root with exactly one trailing slash.
        val start = "${backend()}/"
        assertEquals(AppStart.describe(activity), start, shadowOf(web()!!).lastLoadedUrl)
        // (Robolectric's web view loads nothing: the test enters each page it was asked for in its history.)
        shadowOf(web()!!).pushEntryToHistory(start)
        // A link tapped on the page opens in the same web view; back returns to the start page, then leaves.
        val link = android.net.Uri.parse("${backend()}/products/1")
        // Calls the page's client directly, as the web view would for a tapped main-frame link;
        // the next assertion expects the same web view to have been told to load the link.
        web()!!.webViewClient.shouldOverrideUrlLoading(web()!!, object : android.webkit.WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertEquals(link.toString(), shadowOf(web()!!).lastLoadedUrl)
        shadowOf(web()!!).pushEntryToHistory(link.toString())
        // The first back step must step the web view back through its history, so the destination
        // stays webShop and the address returns to the start page.
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.settle(activity) { web()?.url == start }
        assertEquals(AppStart.describe(activity), R.id.webShop, AppStart.currentDestination(activity))
        assertEquals(start, web()!!.url)
        // With no history left, the second back step leaves the shop and navigation returns to the
        // feed.
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.feed }
        assertEquals(AppStart.describe(activity), R.id.feed, AppStart.currentDestination(activity))
    }
}
