/*
 * Covers the cart's shop sign-in and its retries after network errors. The first test opens the
 * cart from the shop's floating cart, finds the sign-in on top of it, and works its form: one
 * login refused on the form, one refused by the backend, then a successful one, with logins()
 * counting POST /shop/login lines in the server log after each step. The second test runs against
 * CartViewModel directly: it switches Robolectric's connectivity to disconnected Wi-Fi, reports
 * two network errors with their own retry callbacks, and then fires the network callbacks'
 * onAvailable to check that both retries run again.
 */
package app.jobs.commerce

import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.databinding.ProductCardBinding
import app.databinding.ShopLoginDialogBinding
import app.start.AppStart
import checkout.CartViewModel
import java.net.UnknownHostException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/**
 * The cart from the shop's floating cart: the backend asks for the shop sign-in, which the user gives with e-mail and
 * password; an e-mail without its domain is refused on the form, a wrong password by the backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1800dp")
class CartTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    private fun shopLogin(activity: MainActivity) = CommerceSteps.shopLogin(activity)

    /**
     * Counts login requests since the last PORT line of the server log, so each assertion sees
     * only this server's logins.
     */
    private fun logins() = java.io.File(AppStart.root, "target/stand-in-server.log").readLines()
        .takeLastWhile { !it.startsWith("PORT ") }.count { it.contains("POST /shop/login") }

    @Test
    fun cartAsksForTheShopSignInAndOpensAfterIt() {
        server = AppStart.StandInServer(
            CommerceSteps.data(shop = { CommerceSteps.savedCart(it, Triple(1004, null, 2)) }), "confirmed"
        )
        val activity = CommerceSteps.startOnFeed(app)
        CommerceSteps.tapTab(activity, R.id.shop)
        AppStart.settle(activity) { CommerceSteps.shows(activity, "Hemmatröja 2025") }
        // The floating cart is the first view in the window whose data binding is a
        // ProductCardBinding.
        val floatingCart = CommerceSteps.views(activity.window.decorView)
            .first { DataBindingUtil.getBinding<ViewDataBinding>(it) is ProductCardBinding }
        floatingCart.performClick()
        AppStart.settle(activity) { shopLogin(activity)?.view != null }
        println("CART-TEXTS ${AppStart.describe(activity)}")
        // The cart sits just below the sign-in on the back stack, so the sign-in was opened by
        // going to the cart and the cart stays behind it.
        assertEquals(AppStart.describe(activity), R.id.cart, activity.findNavController().previousBackStackEntry?.destination?.id)
        val login = assertNotNullLogin(activity)

        // An address without its domain: the form says so and nothing is sent.
        val fields = login.getBinding() as ShopLoginDialogBinding
        fields.emailField.setText("elin.sjoberg")
        fields.passwordField.setText("strandvallen")
        fields.loginButton.performClick()
        AppStart.settle(activity) { fields.emailField.error != null }
        assertEquals(activity.getString(R.string.invalid_email), fields.emailField.error?.toString())
        // Zero logins shows that the bad address was stopped on the form.
        assertEquals(0, logins())

        // A wrong password: the backend refuses, its message shows and the sign-in stays open.
        fields.emailField.setText("elin.sjoberg@example.se")
        fields.passwordField.setText("fel-lösenord")
        // Clears earlier toasts so the wait below can only end on the backend's message.
        ShadowToast.reset()
        fields.loginButton.performClick()
        AppStart.settle(activity) { ShadowToast.getTextOfLatestToast() != null }
        // Exactly one login request: the wrong password did reach the backend.
        assertEquals(1, logins())
        assertEquals("wrong e-mail or password", ShadowToast.getTextOfLatestToast())
        assertNotNull(AppStart.describe(activity), shopLogin(activity)?.view)

        fields.passwordField.setText("strandvallen")
        fields.loginButton.performClick()
        // First waits for the sign-in to close, then for the cart's line, since the cart loads
        // only after the login succeeds.
        AppStart.settle(activity) { shopLogin(activity) == null }
        AppStart.settle(activity) { CommerceSteps.shows(activity, "Halsduk Velrivik") }
        println("CART-AFTER ${AppStart.describe(activity)}")
        AppStart.mainFragment(activity)!!.childFragmentManager.fragments.last().view?.let { CommerceSteps.dump(it) }

        assertNull(AppStart.describe(activity), shopLogin(activity))
        assertEquals(AppStart.describe(activity), R.id.cart, AppStart.currentDestination(activity))
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, "Halsduk Velrivik"))
    }

    /** Offline, two requests of the opened cart fail side by side: once the network is back, both are sent again. */
    @Test
    fun eachRequestThatFailedOfflineIsRetriedOnReconnecting() {
        server = AppStart.StandInServer(CommerceSteps.data(shop = { CommerceSteps.savedCart(it, Triple(1004, null, 2)) }), "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        CommerceSteps.openCartSignedIn(activity)
        AppStart.settle(activity) { CommerceSteps.shows(activity, "Halsduk Velrivik") }
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Builds a Wi-Fi NetworkInfo whose detailed state has the same name as the state, with
        // subtype 0 and available only when CONNECTED, and sets it as the active network.
        fun wifi(state: NetworkInfo.State) = network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.valueOf(state.name), ConnectivityManager.TYPE_WIFI, 0, state == NetworkInfo.State.CONNECTED, state))
        wifi(NetworkInfo.State.DISCONNECTED)
        val cart = ViewModelProvider(activity)[CartViewModel::class.java]
        // One counter for each retry callback, so each failed request's retries can be checked on
        // its own.
        val retried = IntArray(2)
        cart.handleNetworkError(UnknownHostException()) { retried[0]++ }
        cart.handleNetworkError(UnknownHostException()) { retried[1]++ }
        // Both callbacks already run while offline; the test waits until the second has run twice
        // and keeps those counts as the baseline.
        AppStart.settle(activity) { retried[1] >= 2 }
        val before = retried.toList()

        wifi(NetworkInfo.State.CONNECTED)
        // Iterates over a copy of the callbacks, so a callback that unregisters while running does
        // not break the loop.
        network.networkCallbacks.toList().forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        AppStart.settle(activity) { retried[0] > before[0] && retried[1] > before[1] }
        assertTrue("retried ${retried.toList()} after $before", retried[0] > before[0] && retried[1] > before[1])
    }

    /**
     * Fails with the screen description instead of a bare null when no shop sign-in is shown.
     */
    private fun assertNotNullLogin(activity: MainActivity) =
        shopLogin(activity) ?: throw AssertionError("no shop sign-in: ${AppStart.describe(activity)}")
}
