package app.jobs.shell

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuView
import app.jobs.feed.FeedScreens
import app.jobs.onboard.ProfileSteps
import app.start.AppStart
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.FeedFragment
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment
import se.velrivik.pitch.ui.fragment.shop.ShopFragment

/** The bottom navigation's tabs, tapped from the feed: each tab's screen is the one shown; the selected tab tapped again shows its first screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BottomNavigationTest {

    /**
     * Set by each test so that stopServer can close it; it stays null if a test fails before
     * starting one.
     */
    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private fun tap(activity: MainActivity, section: Int) {
        val navigation = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Recursion collects tab views: an item view counts as itself, any other ViewGroup gives
        // its children's items, and other views give none.
        fun items(view: View): List<View> = when (view) {
            is MenuView.ItemView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { items(view.getChildAt(it)) }
            else -> emptyList()
        }
        // first() throws if no tab carries the section id, so a wrong id fails here and not at a
        // later assertion.
        items(navigation).first { (it as MenuView.ItemView).itemData?.itemId == section }.performClick()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == section }
    }

    /** The fragments of the main host whose screens are shown. */
    private fun shown(activity: MainActivity) =
        AppStart.mainFragment(activity)!!.childFragmentManager.fragments.filter { it.isVisible && it.view?.isShown == true }

    @Test
    fun tabsFromTheFeedShowTheShopAndTheProfile() {
        server = ShellSteps.signedIn(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = AppStart.launch()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.feed }
        // The screens fill the window above the bottom navigation (the hidden chat bubble takes no room).
        val content = activity.findViewById<View>(R.id.nav_host_fragment)
        val navigation = activity.findViewById<View>(R.id.bottomNavigation)
        // The content height must equal its parent's height minus the navigation's height, for
        // example 800 - 56 = 744; the view tree dump is the failure message.
        assertEquals(ShellSteps.tree(activity.window.decorView), (content.parent as View).height - navigation.height, content.height)

        tap(activity, R.id.shop)
        assertEquals(AppStart.describe(activity), R.id.shop, AppStart.currentDestination(activity))
        // single() also fails when two screens are shown, so the feed's screen must be hidden
        // after the tap.
        assertTrue(ShellSteps.fragments(activity), shown(activity).single() is ShopFragment)

        // Passing through the team tab means the profile is reached from another tab, not from the
        // shop.
        tap(activity, R.id.team)
        tap(activity, R.id.profile)
        assertEquals(AppStart.describe(activity), R.id.profile, AppStart.currentDestination(activity))
        assertTrue(ShellSteps.fragments(activity), shown(activity).single() is ProfileFragment)

        // A second tap on the selected tab leaves its screen showing.
        tap(activity, R.id.profile)
        assertTrue(ShellSteps.fragments(activity), shown(activity).single() is ProfileFragment)
    }

    @Test
    fun theSelectedTabTappedInsideItGoesBackToItsFirstScreen() {
        server = ShellSteps.signedIn(RuntimeEnvironment.getApplication() as ForzaApplication)
        val activity = AppStart.launch()
        val title = "Truppen inför bortamatchen i Torsåkra"
        // The titled feed row must be loaded before it can be clicked to open the article details.
        AppStart.settle(activity) { FeedScreens.row(activity, title) != null }
        FeedScreens.row(activity, title)!!.performClick()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.articleDetails }
        tap(activity, R.id.feed)
        assertTrue(ShellSteps.fragments(activity), shown(activity).single() is FeedFragment)

        tap(activity, R.id.profile)
        ProfileSteps.openSettings(activity)
        ProfileSteps.openEditProfile(activity, "Elin")
        // Reselecting profile after two nested screens (settings, edit profile) must return to the
        // profile's first screen.
        tap(activity, R.id.profile)
        assertTrue(ShellSteps.fragments(activity), shown(activity).single() is ProfileFragment)
    }
}
