package app.jobs.commerce

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ProductCardBinding
import app.databinding.ShopLoginDialogBinding
import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import se.velrivik.pitch.ui.fragment.shop.ShopLoginDialogFragment

/** The cart from the shop's floating cart: the backend asks for the shop sign-in, which the user gives. */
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

    private fun shopLogin(activity: MainActivity): ShopLoginDialogFragment? =
        AppStart.mainFragment(activity)!!.childFragmentManager.fragments.filterIsInstance<ShopLoginDialogFragment>().firstOrNull()
            ?: activity.supportFragmentManager.fragments.filterIsInstance<ShopLoginDialogFragment>().firstOrNull()

    @Test
    fun cartAsksForTheShopSignInAndOpensAfterIt() {
        server = AppStart.StandInServer(
            CommerceSteps.data(shop = { CommerceSteps.savedCart(it, Triple(1004, null, 2)) }), "confirmed"
        )
        val activity = CommerceSteps.startOnFeed(app)
        CommerceSteps.tapTab(activity, R.id.shop)
        AppStart.settle(activity) { CommerceSteps.shows(activity, "Hemmatröja 2025") }
        val floatingCart = CommerceSteps.views(activity.window.decorView)
            .first { DataBindingUtil.getBinding<ViewDataBinding>(it) is ProductCardBinding }
        floatingCart.performClick()
        AppStart.settle(activity) { shopLogin(activity)?.view != null }
        println("CART-TEXTS ${AppStart.describe(activity)}")
        assertEquals(AppStart.describe(activity), R.id.cart, activity.findNavController().previousBackStackEntry?.destination?.id)
        val login = assertNotNullLogin(activity)

        // A wrong password: the backend refuses, the sign-in stays open.
        val fields = login.getBinding() as ShopLoginDialogBinding
        fields.emailField.setText("elin.sjoberg@example.se")
        fields.passwordField.setText("fel-lösenord")
        fields.loginButton.performClick()
        AppStart.settle(activity)
        assertNotNull(AppStart.describe(activity), shopLogin(activity)?.view)

        fields.passwordField.setText("strandvallen")
        fields.loginButton.performClick()
        AppStart.settle(activity) { shopLogin(activity) == null }
        AppStart.settle(activity) { CommerceSteps.shows(activity, "Halsduk Velrivik") }
        println("CART-AFTER ${AppStart.describe(activity)}")
        AppStart.mainFragment(activity)!!.childFragmentManager.fragments.last().view?.let { CommerceSteps.dump(it) }

        assertNull(AppStart.describe(activity), shopLogin(activity))
        assertEquals(AppStart.describe(activity), R.id.cart, AppStart.currentDestination(activity))
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, "Halsduk Velrivik"))
    }

    private fun assertNotNullLogin(activity: MainActivity): ShopLoginDialogFragment =
        shopLogin(activity) ?: throw AssertionError("no shop sign-in: ${AppStart.describe(activity)}")
}
