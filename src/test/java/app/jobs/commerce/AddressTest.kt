package app.jobs.commerce

import android.view.View
import android.widget.TextView
import app.start.AppStart
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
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

/** Addresses from the cart: the saved ones listed by the backend, one picked for the delivery, the shipping methods that follow it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1800dp")
class AddressTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    private fun address(street: String, country: Int, city: Int?, cityName: String, zip: String) = JsonObject().apply {
        addProperty("account", "u-confirmed")
        addProperty("full_name", "Elin Sjöberg")
        addProperty("mobile_phone", "+46701234567")
        addProperty("zip_code", zip)
        addProperty("city_name", cityName)
        addProperty("country_id", country)
        city?.let { addProperty("city_id", it) }
        addProperty("address", street)
    }

    /** The picker's row text that starts with [street] (the street, then city and country on the next line). */
    private fun row(activity: MainActivity, street: String): TextView? = CommerceSteps.views(activity.window.decorView)
        .filterIsInstance<TextView>().firstOrNull { it.isShown && it.text?.toString()?.startsWith("$street\n") == true }

    @Test
    fun aPickedAddressAbroadTakesTheCartsDeliveryAndItsShippingMethods() {
        server = AppStart.StandInServer(
            CommerceSteps.data(shop = {
                CommerceSteps.savedCart(it, Triple(1004, null, 2))
                it.add("addresses", JsonArray().apply {
                    add(address("Hamngatan 4", 1, 1, "Velrivik", "45131"))
                    add(address("Karl Johans gate 7", 2, null, "Oslo", "0154"))
                })
            }), "confirmed"
        )
        val activity = CommerceSteps.startOnFeed(app)
        CommerceSteps.openCartSignedIn(activity)
        AppStart.settle(activity) { CommerceSteps.shows(activity, "Hamngatan 4") && CommerceSteps.shows(activity, "Hämta på Strandvallen") }
        println("ADDRESS-CART ${AppStart.describe(activity)}")
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, "Hämta på Strandvallen"))

        CommerceSteps.tapText(activity, activity.getString(R.string.shop_cart_change_address))
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.pickAddress && row(activity, "Karl Johans gate 7") != null }
        println("ADDRESS-PICKER ${AppStart.describe(activity)}")
        var tapped: View? = row(activity, "Karl Johans gate 7") ?: error(AppStart.describe(activity))
        while (tapped != null && !tapped.isClickable) tapped = tapped.parent as? View
        tapped!!.performClick()
        AppStart.settle(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.settle(activity) {
            AppStart.currentDestination(activity) == R.id.cart && CommerceSteps.shows(activity, "Karl Johans gate 7") &&
                CommerceSteps.shows(activity, "Ombud")
        }
        println("ADDRESS-PICKED ${AppStart.describe(activity)}")
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, "Karl Johans gate 7"))
        assertFalse(AppStart.describe(activity), CommerceSteps.shows(activity, "Hamngatan 4"))
        // Pick-up at the club's ground is for Swedish addresses only.
        assertFalse(AppStart.describe(activity), CommerceSteps.shows(activity, "Hämta på Strandvallen"))
    }
}
