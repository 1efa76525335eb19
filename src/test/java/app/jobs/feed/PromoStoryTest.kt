package app.jobs.feed

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.binding2.StoriesFragment
import app.databinding.PromoStoriesBinding
import app.start.AppStart
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.SingleStoryFragment

/** A single story opened from a link (a push notification's navigate:// intent): a promo story shows its offer sheet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PromoStoryTest {

    private var server: AppStart.StandInServer? = null
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        controller?.close()
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /**
     * Null until SingleStoryFragment is primary and has added its StoriesFragment child.
     */
    private fun story(activity: MainActivity): StoriesFragment? =
        ((AppStart.mainFragment(activity) as NavHostFragment).childFragmentManager.primaryNavigationFragment as? SingleStoryFragment)
            ?.childFragmentManager?.fragments?.filterIsInstance<StoriesFragment>()?.firstOrNull()

    @Test
    fun promoStoryFromALinkShowsItsOfferAndLoadsItsPageInTheSheet() {
        server = AppStart.StandInServer(user = "confirmed")
        AppStart.signIn(app)
        val item = Backend.get("stories/702/items/723")
        val title = item.get("promo_title").asString
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("navigate://STORY/702/723"))
        // setup() takes the activity through create, start and resume with the link as its intent.
        controller = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        val activity = controller!!.get()

        FeedScreens.await(30_000) {
            // The title is part of the condition, so the binding is read only after the item has
            // loaded.
            AppStart.currentDestination(activity) == R.id.storyDetails && AppStart.visibleTexts(activity).contains(title)
        }
        assertEquals(AppStart.describe(activity), R.id.storyDetails, AppStart.currentDestination(activity))
        val screen = DataBindingUtil.getBinding<PromoStoriesBinding>(story(activity)!!.requireView())!!
        // The sheet is visible before any tap.
        assertEquals(AppStart.describe(activity), View.VISIBLE, screen.promoSheet.visibility)
        assertEquals(title, screen.promoTitleView.text.toString())
        assertEquals(item.get("promo_subtitle").asString, screen.promoSubtitleView.text.toString())

        // Tapping the offer's header opens the sheet, which shows the promo's page.
        screen.promoHeader.performClick()
        // The behavior is taken from the sheet's layout params, so its state follows the header
        // tap.
        val sheet = BottomSheetBehavior.from(screen.promoSheet)
        FeedScreens.await(10_000) { sheet.state == BottomSheetBehavior.STATE_EXPANDED }
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        // The sheet's WebView must have been told to load the item's promo_link.
        assertEquals(item.get("promo_link").asString, shadowOf(screen.webView).lastLoadedUrl)
    }
}
