/*
 * Drives the cart's address flows end to end in a Robolectric-run app against a backend server
 * seeded with a saved cart and, in some tests, saved addresses. Each test starts on the feed,
 * opens the cart signed in, and works the address picker or the add/edit form through
 * CommerceSteps and the private helpers row, pick and form. Results are checked two ways: on
 * screen, and in the backend's request log, which requests() trims to the current server's lines.
 * The last test puts the backend behind a NetworkCable so the network can be cut partway through.
 */
package app.jobs.commerce

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ItemShopAddressSelectorBindingImpl
import app.databinding.ShopAddAddressBinding2
import app.jobs.binding.NetworkCable
import app.jobs.teamsocial.UserSteps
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
import org.robolectric.shadows.ShadowToast
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.shop.cart.ShopAddAddressFragment
import java.io.File
import org.junit.Assert.assertEquals

/**
 * Addresses from the cart: the saved ones listed by the backend, one picked for the delivery, the shipping methods that
 * follow it; a new one added on the form with its city and district pickers, a bad phone number refused.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1800dp")
class AddressTest {

    /**
     * Typed as Closeable so it can hold either an AppStart.StandInServer or a NetworkCable;
     * closing the cable unplugs it and then closes the server behind it.
     */
    private var server: java.io.Closeable? = null

    /**
     * Runs after every test, so each test's server or cable is released even when an assertion
     * fails; tests that never assign it leave it null and nothing is closed.
     */
    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /**
     * Builds one saved-address JSON object for the seeded shop data; city_id is written only when
     * city is non-null, so an address like the Oslo one is stored without a city id.
     */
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

    /**
     * Seeds a Swedish address and a Norwegian one (country 1 and country 2) so that moving the
     * delivery abroad changes which shipping methods the cart offers.
     */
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
        // Both texts must be on screen before going on: the first address is the delivery address,
        // and pick-up at the ground is offered for it.
        UserSteps.waitFor(activity) { CommerceSteps.shows(activity, "Hamngatan 4") && CommerceSteps.shows(activity, "Hämta på Strandvallen") }
        println("ADDRESS-CART ${AppStart.describe(activity)}")
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, "Hämta på Strandvallen"))

        CommerceSteps.tapText(activity, activity.getString(R.string.shop_cart_change_address))
        UserSteps.waitFor(activity) { AppStart.currentDestination(activity) == R.id.pickAddress && row(activity, "Karl Johans gate 7") != null }
        println("ADDRESS-PICKER ${AppStart.describe(activity)}")
        // The matching TextView is often not clickable itself, so the loop climbs through its
        // parents to the first clickable view; if there is none, tapped ends up null and the !!
        // throws.
        var tapped: View? = row(activity, "Karl Johans gate 7") ?: error(AppStart.describe(activity))
        while (tapped != null && !tapped.isClickable) tapped = tapped.parent as? View
        tapped!!.performClick()
        AppStart.settle(activity)
        // Picking an address does not leave the picker by itself here, so the test goes back to
        // reach the cart.
        activity.onBackPressedDispatcher.onBackPressed()
        UserSteps.waitFor(activity) {
            AppStart.currentDestination(activity) == R.id.cart && CommerceSteps.shows(activity, "Karl Johans gate 7") &&
                CommerceSteps.shows(activity, "Ombud") && !CommerceSteps.shows(activity, "Hämta på Strandvallen")
        }
        println("ADDRESS-PICKED ${AppStart.describe(activity)}")
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, "Karl Johans gate 7"))
        assertFalse(AppStart.describe(activity), CommerceSteps.shows(activity, "Hamngatan 4"))
        // Pick-up at the club's ground is for Swedish addresses only.
        assertFalse(AppStart.describe(activity), CommerceSteps.shows(activity, "Hämta på Strandvallen"))
    }

    /**
     * Keeps only the trailing log lines after the last line that starts with "PORT "; if no line
     * does, the whole file counts.
     */
    private fun requests() = File(AppStart.root, "target/stand-in-server.log").readLines().takeLastWhile { !it.startsWith("PORT ") }

    /** Taps [area] of the address form (none: a picker chained on), then [name] in the picker sheet it opens. */
    private fun pick(activity: MainActivity, area: View?, name: String) {
        // A null area skips the tap and only waits, for the case where an earlier pick has already
        // opened the next picker.
        area?.performClick()
        // The picker counts as open only when a dialog is shown and the wanted name is visible;
        // tapping any earlier could miss the row.
        UserSteps.waitFor(activity) { AppStart.shownDialog() != null && CommerceSteps.shows(activity, name) }
        CommerceSteps.tapText(activity, name)
        AppStart.settle(activity)
    }

    /**
     * Returns the newest ShopAddAddressFragment among the main fragment's children, or null if
     * none is attached yet; the !! throws only if there is no main fragment at all.
     */
    private fun form(activity: MainActivity) =
        AppStart.mainFragment(activity)!!.childFragmentManager.fragments.filterIsInstance<ShopAddAddressFragment>().lastOrNull()

    @Test
    fun aNewAddressIsAddedWithItsCityAndDistrictPickedAndABadPhoneNumberRefused() {
        // Seeds no saved addresses, so the cart offers the add-address text instead of a picked
        // address.
        server = AppStart.StandInServer(CommerceSteps.data(shop = { CommerceSteps.savedCart(it, Triple(1004, null, 2)) }), "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        CommerceSteps.openCartSignedIn(activity)
        val add = activity.getString(R.string.shop_cart_add_address)
        UserSteps.waitFor(activity) { CommerceSteps.shows(activity, add) }
        CommerceSteps.tapText(activity, add)
        // The new address's country is the backend's default one (Sverige, picked from dictionaries).
        UserSteps.waitFor(activity) { form(activity)?.addressViewModel?.countryField?.value != null }
        println("ADDRESS-FORM ${AppStart.describe(activity)}")
        // Fields are read only after the wait above, so the form already holds its default country
        // when the text is typed in.
        val fields = form(activity)!!.binding as ShopAddAddressBinding2
        fields.fullNameEdit.setText("Elin Sjöberg")
        // Too few digits for a phone number, so the save below must be refused on the form without
        // any request.
        fields.phoneEdit.setText("+46 12")
        fields.addressDropdown.setText("Storgatan 1")
        fields.zipCodeEdit.setText("45132")
        pick(activity, fields.cityPickerArea, "Velrivik")
        pick(activity, fields.districtPickerArea, "Hamnen")
        println("ADDRESS-FILLED ${AppStart.describe(activity)}")

        // A number too short for a Swedish one: refused on the form, nothing sent.
        fields.saveButton.performClick()
        // The error appears on the phone layout and not on the edit text, so that is where the
        // test waits and reads it.
        AppStart.settle(activity) { fields.phoneLayout.error != null }
        assertEquals(activity.getString(R.string.shop_cart_phone_incorrect_error), fields.phoneLayout.error?.toString())
        // No POST to the addresses endpoint means the form's validation stopped the save before it
        // reached the backend.
        assertFalse(requests().joinToString("\n"), requests().any { it.contains("POST /shop/addresses") })

        // The same number written with spaces and a dash is accepted, so the form must tolerate
        // that formatting.
        fields.phoneEdit.setText("+46 70-123 45 67")
        fields.saveButton.performClick()
        UserSteps.waitFor(activity) { AppStart.currentDestination(activity) == R.id.cart && CommerceSteps.shows(activity, "Storgatan 1") }
        println("ADDRESS-ADDED ${AppStart.describe(activity)}")
        // Checks that the new address was created with a POST and not sent as an edit.
        assertTrue(requests().joinToString("\n"), requests().any { it.contains("POST /shop/addresses") })
        assertEquals(AppStart.describe(activity), R.id.cart, AppStart.currentDestination(activity))
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, "Storgatan 1"))
    }

    @Test
    fun anAddressAbroadEditedToASwedishDistrictGetsThePickUpAtTheGround() {
        server = AppStart.StandInServer(
            CommerceSteps.data(shop = {
                CommerceSteps.savedCart(it, Triple(1004, null, 2))
                it.add("addresses", JsonArray().apply { add(address("Karl Johans gate 7", 2, null, "Oslo", "0154")) })
            }), "confirmed"
        )
        val activity = CommerceSteps.startOnFeed(app)
        CommerceSteps.openCartSignedIn(activity)
        UserSteps.waitFor(activity) { CommerceSteps.shows(activity, "Karl Johans gate 7") && CommerceSteps.shows(activity, "Ombud") }
        assertFalse(AppStart.describe(activity), CommerceSteps.shows(activity, "Hämta på Strandvallen"))

        // The picker's edit button opens the form filled with the saved address.
        CommerceSteps.tapText(activity, activity.getString(R.string.shop_cart_change_address))
        UserSteps.waitFor(activity) { row(activity, "Karl Johans gate 7") != null }
        // Only one address is seeded, so the first address-selector binding on screen belongs to
        // it.
        CommerceSteps.views(activity.window.decorView)
            .mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ItemShopAddressSelectorBindingImpl }.first().editButton.performClick()
        // Id 2 is the seeded address's country_id, so the form counts as filled once the saved
        // country has loaded.
        UserSteps.waitFor(activity) { form(activity)?.addressViewModel?.countryField?.value?.id == 2 }
        println("ADDRESS-EDIT ${AppStart.describe(activity)}")
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, activity.getString(R.string.shop_cart_edit_address)))
        val fields = form(activity)!!.binding as ShopAddAddressBinding2

        // Another country drops the city; the district's picker asks for the city first, then the district.
        pick(activity, fields.countryPickerArea, "Sverige")
        // Göteborg is tapped in the sheet opened from the district area; the chained picker then
        // offers Majorna.
        pick(activity, fields.districtPickerArea, "Göteborg")
        pick(activity, null, "Majorna")
        // The zip code is set after the pickers have run, so a new Swedish code is what gets saved
        // with the address.
        fields.zipCodeEdit.setText("41463")
        fields.saveButton.performClick()
        UserSteps.waitFor(activity) { AppStart.currentDestination(activity) == R.id.cart && CommerceSteps.shows(activity, "Hämta på Strandvallen") }
        println("ADDRESS-EDITED ${AppStart.describe(activity)}")
        // An edit goes out as a PUT to an address path, not as the POST used for a new address.
        assertTrue(requests().joinToString("\n"), requests().any { it.contains("PUT /shop/addresses/") })
        assertEquals(AppStart.describe(activity), R.id.cart, AppStart.currentDestination(activity))
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, "Hämta på Strandvallen"))
    }

    @Test
    fun aFailedDefaultCountryLoadShowsItsError() {
        // The backend runs behind the cable, so unplugging it cuts the app's connection while the
        // server and its sessions stay up.
        val network = NetworkCable("confirmed", CommerceSteps.data(shop = { CommerceSteps.savedCart(it, Triple(1004, null, 2)) }))
        // Stored in server so the After method closes both the cable and the backend.
        server = network
        val activity = CommerceSteps.startOnFeed(app)
        CommerceSteps.openCartSignedIn(activity)
        val add = activity.getString(R.string.shop_cart_add_address)
        UserSteps.waitFor(activity) { CommerceSteps.shows(activity, add) }

        // The network goes down before the new address's form asks for the default country.
        network.unplug()
        // The form's request for the default country goes out only now, with the cable pulled.
        CommerceSteps.tapText(activity, add)
        UserSteps.waitFor(activity) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(AppStart.describe(activity), activity.getString(R.string.check_internet), ShadowToast.getTextOfLatestToast())
    }
}
