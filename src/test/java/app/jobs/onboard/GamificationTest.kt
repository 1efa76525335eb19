package app.jobs.onboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.EarnPointsInfoBinding
import app.databinding.ImageTextBinding
import app.databinding.ProfilePremiumBinding
import app.databinding.ShelfSubscriptionBinding
import app.databinding.TierBadgesBinding
import app.databinding.WardrobeFragmentBinding
import app.start.AppStart
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.EarnPointsInfoFragment
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment.ProfileItemType

/**
 * The profile's gamification and its entries: the earn-points screen with the backend's level and
 * points, and the premium slider, wardrobe and gift shelf, each opening its screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GamificationTest : ProfileJobTest() {

    /** The app started signed in as the backend's confirmed user, then the profile tab tapped. */
    private fun onTheProfile(signedIn: Boolean = false): MainActivity = ProfileSteps.onTheProfile(app, signedIn)

    /** A friend installs the app on a new phone and joins with the user's invite: the backend records the referral. */
    private fun friendJoinsInvitedBy(userId: String) {
        val joined = JsonParser.parseString(ProfileSteps.backend("POST", "user/me", """{"device_id":"friends-phone"}""", null)).asJsonObject
        val token = joined.getAsJsonObject("tokens").get("access").asString
        ProfileSteps.backend("POST", "gamification/referral", """{"referrer_id":"$userId"}""", token)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun earnPointsScreenShowsTheLevelTheBackendComputed() {
        serve()
        AppStart.signIn(app)
        // A friend joins by the user's invite: 100 points, the backend's threshold of level 2.
        friendJoinsInvitedBy(checkNotNull(CurrentUser.user?.id))
        val activity = onTheProfile(signedIn = true)

        // The profile names the user's level; the profile picture opens how to earn points.
        AppStart.settle(activity) { Screen.shows(activity, "Supporter") }
        assertTrue(AppStart.describe(activity), Screen.shows(activity, "Supporter"))
        val picture = (ProfileSteps.profile(activity)!!.binding as app.databinding.ProfileFragmentBinding5).profileImage
        assertTrue(picture.isShown && picture.performClick())
        val screen = { AppStart.mainFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<EarnPointsInfoFragment>()?.lastOrNull()?.view }
        AppStart.settle(activity) { screen() != null && Screen.shows(activity, "Legend") }
        assertEquals(AppStart.describe(activity), R.id.earnPointsInfoFragment, AppStart.currentDestination(activity))
        AppStart.screenshot(activity, java.io.File(AppStart.root, "target/onboard/earn-points.png"))
        val info = DataBindingUtil.getBinding<EarnPointsInfoBinding>(screen()!!)!!

        // The backend's points, and the levels up to the backend's level 2 unlocked, the rest locked.
        assertEquals("100", info.titleView.text.toString())
        val levels = (0 until info.recyclerView2.childCount).map { info.recyclerView2.getChildAt(it) }
            .associate { texts(it).first { t -> t.isNotBlank() } to (DataBindingUtil.getBinding<ViewDataBinding>(it) is ImageTextBinding) }
        assertEquals(mapOf("Rookie" to false, "Supporter" to false, "Regular" to true, "Die-hard" to true, "Legend" to true), levels)
        // The FAQ: its five topics, badges among them.
        assertEquals(5, info.recyclerView.childCount)

        // The user is not premium: the screen offers premium instead of only closing, and its button opens the paywall.
        assertTrue(info.goldButton.isShown && !info.standardButton.isShown)
        info.goldButton.performClick()
        opens(activity, R.id.mainPremium)
    }

    @Test
    fun theNextAccountAfterLogOutSeesItsOwnLevel() {
        val server = serve()
        SignIn.swedishPhone(app)
        AppStart.signIn(app)
        friendJoinsInvitedBy(checkNotNull(CurrentUser.user?.id))
        val activity = onTheProfile(signedIn = true)
        AppStart.settle(activity) { Screen.shows(activity, "Supporter") }
        assertTrue(AppStart.describe(activity), Screen.shows(activity, "Supporter"))
        ProfileSteps.openSettings(activity)
        ProfileSteps.answerLogOut(activity, R.string.yes)
        AppStart.settle(activity) { activity.isFinishing }
        // Another fan signs in with his number on the same phone, leaves the PIN for later and opens his profile.
        val next = AppStart.launch(shadowOf(activity).nextStartedActivity)
        SignIn.byPhone(server, next, "709876543")
        AppStart.settle(next, 30_000) { AppStart.currentDestination(next) == R.id.pinCode }
        next.onBackPressed()
        AppStart.settle(next) { AppStart.currentDestination(next) == R.id.feed }
        Screen.tapTab(next, R.id.profile)
        AppStart.settle(next) { Screen.shows(next, "Rookie") }
        assertTrue(AppStart.describe(next), Screen.shows(next, "Rookie") && !Screen.shows(next, "Supporter"))
    }

    private fun opens(activity: MainActivity, destination: Int) {
        AppStart.settle(activity) { AppStart.currentDestination(activity) == destination }
        assertEquals(AppStart.describe(activity), destination, AppStart.currentDestination(activity))
    }

    @Test
    fun badgeRowShowsTheTiersTheUserCompleted() {
        serve()
        AppStart.signIn(app)
        // Earlier the user watched five of the club's videos, which the backend counted (the app's own session).
        val token = checkNotNull(app.component.accountAuthenticator.getStoredAuthToken())
        for (id in 1..5) ProfileSteps.backend("POST", "gamification/event", """{"event_type":"view","event":{"id":"v$id"}}""", token)
        val activity = onTheProfile(signedIn = true)

        // The watcher badge's first tier, and no tier of the badge the user has not earned.
        val row = ProfileSteps.section<TierBadgesBinding>(activity, ProfileItemType.BadgeItemType)
        AppStart.settle(activity) { row.recyclerView.childCount == 1 }
        assertEquals(AppStart.describe(activity), 1, row.recyclerView.childCount)
        assertEquals(AppStart.describe(activity), "Brons", texts(row.recyclerView).first())
    }

    @Test
    fun premiumSliderOpensThePaywall() {
        serve()
        val activity = onTheProfile()
        ProfileSteps.section<ProfilePremiumBinding>(activity, ProfileItemType.SubscriptionItemType).premiumButton.performClick()
        opens(activity, R.id.mainPremium)
    }

    @Test
    fun wardrobeOpensBehindTheShopsSignIn() {
        serve()
        val activity = onTheProfile()
        ProfileSteps.section<WardrobeFragmentBinding>(activity, ProfileItemType.WardrobeItemType).emptyText.performClick()
        // The wardrobe opens behind the shop's sign-in, which a user not signed in to the shop meets first.
        opens(activity, R.id.shopLogin)
        val nav = androidx.navigation.fragment.NavHostFragment.findNavController(AppStart.mainFragment(activity)!!)
        assertEquals(R.id.myWardrobe, nav.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun giftShelfOpensThePurchasedGifts() {
        serve()
        val activity = onTheProfile()
        ProfileSteps.section<ShelfSubscriptionBinding>(activity, ProfileItemType.SubscriptionShelfItemType).positiveButton.performClick()
        opens(activity, R.id.purchasedGiftsList)
    }

    @Test
    fun giftShelfOffersTheGiftSubscriptions() {
        serve()
        val activity = onTheProfile()
        ProfileSteps.section<ShelfSubscriptionBinding>(activity, ProfileItemType.SubscriptionShelfItemType).negativeButton.performClick()
        opens(activity, R.id.subscriptionShelfBottomSheet)
    }
}
