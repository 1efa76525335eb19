package app.jobs.premium

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.PurchasedGiftItemBinding
import app.databinding.ShelfSubscriptionBinding
import app.jobs.commerce.CommerceSteps
import app.start.AppStart
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.giftsubscription.SubscriptionShelfBottomSheet
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

/**
 * Gift subscriptions from the profile's gift shelf: the gifts the user bought, as the backend lists
 * them, each shared by its link; and the shelf's offer, which this flavour's billing (Stripe) cannot sell.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /** The backend's answer to [path] for the signed-in user (the app's own session). */
    private fun call(path: String, body: String? = null): String =
        (URL("http://127.0.0.1:${server!!.port}/$path").openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer ${app.component.accountAuthenticator.getStoredAuthToken()}")
            if (body != null) {
                requestMethod = "POST"
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write(body.toByteArray()) }
            }
            assertTrue("$path answered $responseCode", responseCode in 200..299)
            inputStream.bufferedReader().readText()
        }

    /** The app on the profile, scrolled to the gift shelf's section. */
    private fun giftShelf(activity: MainActivity): ShelfSubscriptionBinding {
        CommerceSteps.tapTab(activity, R.id.profile)
        val profile = { PremiumSteps.profile(activity) }
        val type = ProfileFragment.ProfileItemType.SubscriptionShelfItemType
        AppStart.settle(activity) { profile()?.sections?.value?.any(type::isSameType) == true }
        profile()!!.binding.recyclerView.scrollToPosition(profile()!!.sections.value!!.indexOfFirst(type::isSameType))
        var shelf: ShelfSubscriptionBinding? = null
        AppStart.settle(activity) {
            shelf = CommerceSteps.views(activity.window.decorView).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ShelfSubscriptionBinding }
            shelf != null
        }
        return shelf ?: error("no gift shelf: " + AppStart.describe(activity))
    }

    @Test
    fun theGiftsTheUserBoughtAreListedAndOneIsSharedByItsLink() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        // In the club's app from the phone's store, the user bought a month and a year as gifts.
        for (product in listOf("gift.1month", "gift.12months"))
            call("subscriptions/gifted/bought", """{"package_name":"${app.packageName}","product_id":"$product","token":"store-$product"}""")
        val links = JsonParser.parseString(call("subscriptions/gifted/list")).asJsonArray.map { it.asJsonObject.get("branch_link").asString }

        // The shelf's "my gifts" button: both gifts, not activated yet, each with its link.
        giftShelf(activity).positiveButton.performClick()
        val rows = { CommerceSteps.views(activity.window.decorView).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? PurchasedGiftItemBinding }.toList() }
        AppStart.settle(activity) { rows().size == 2 }
        assertEquals(AppStart.describe(activity), R.id.purchasedGiftsList, AppStart.currentDestination(activity))
        assertEquals(AppStart.describe(activity), 2, rows().size)
        assertTrue(AppStart.describe(activity), links.all { CommerceSteps.shows(activity, it) })
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, activity.getString(R.string.subscription_gift_not_activated)))

        // Sharing the year: the share sheet gets the gift's message and its link.
        val year = rows().first { (it.extraView as android.widget.TextView).text.toString() == links[1] }
        (year.actionView as android.view.View).performClick()
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.startsWith("I gave you premium") && links[1] in shared)
    }

    @Test
    fun aGiftCannotBeBoughtWithTheHostedCheckout() {
        server = AppStart.StandInServer(user = "confirmed")
        val activity = CommerceSteps.startOnFeed(app)

        // The shelf's offer: a month and a year to give away.
        giftShelf(activity).negativeButton.performClick()
        val sheet = { AppStart.mainFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<SubscriptionShelfBottomSheet>()?.lastOrNull() }
        AppStart.settle(activity) { sheet()?.view != null && CommerceSteps.shows(activity, activity.getString(R.string.subscription_shelf_12_months)) }
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, activity.getString(R.string.subscription_shelf_1_month)))
        CommerceSteps.tapText(activity, activity.getString(R.string.subscription_shelf_12_months))
        AppStart.settle(activity)

        // Stripe prices only the subscriptions, so the gift has no price to pay: an error, and nothing is bought.
        sheet()!!.getBinding().subscribeButton.performClick()
        AppStart.settle(activity)
        assertEquals(activity.getString(R.string.undefined_error), ShadowToast.getTextOfLatestToast())
        assertEquals(AppStart.describe(activity), R.id.subscriptionShelfBottomSheet, AppStart.currentDestination(activity))
        assertEquals("[]", call("subscriptions/gifted/list"))
    }
}
