/*
 * Drives a whole purchase through MainActivity under Robolectric, against a backend server that
 * each test starts. start() writes the backend data with one saved cart line and one address for
 * the preset user, then signs in and waits for the feed. cardForm() opens the signed-in cart, and
 * placeOrder() fills the card and taps checkout. answerBankPage() plays the 3-D Secure activity's
 * part and hands its result back to the cart. Most steps wait in AppStart.settle on a condition
 * before they assert, and print AppStart.describe so a failing run shows the screen.
 */
package app.jobs.commerce

import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.FormBinding
import app.databinding.MyWardrobeBinding
import app.databinding.ShopCartBinding
import app.databinding.ShopErrorPurchaseBinding
import app.jobs.shell.ShellSteps
import app.start.AppStart
import app.ui.handlers.ThreeDSecureBridge
import app.wheel.SizeAndQuantityPicker
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.shop.Secure3DInfo
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.DocumentViewerActivity
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.activity.Payment3DSecureActivity
import se.velrivik.pitch.utils.FlavorConfig

/**
 * Checkout from the cart: the saved cart and address, the shipping method, the card, the order
 * placed; then the bank's 3-D Secure page in its activity and its answer finalised with the backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1800dp")
class CheckoutTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    /**
     * The getter reads the application on every access, and the cast throws unless the runner
     * created a ForzaApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /**
     * Only the activity window's tree is walked, never a dialog's; hidden views are dropped before
     * their bindings are looked up, so a binding of an off-screen page never matches, and the
     * result is null when nothing fits.
     */
    private fun <T : ViewDataBinding> shownBinding(activity: MainActivity, type: Class<T>): T? =
        CommerceSteps.views(activity.window.decorView).filter { it.isShown }
            .mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) }.filterIsInstance(type).firstOrNull()

    /** From the app's start to the cart with its card form, which the backend's payment method has reached. */
    private fun cardForm(activity: MainActivity): FormBinding {
        // This ends in the cart after CommerceSteps has done the shop sign-in with its fixed
        // credentials.
        CommerceSteps.openCartSignedIn(activity)
        // The card form is filled once the backend's payment method has reached it.
        AppStart.settle(activity) {
            // Three things must hold together: the saved address line, the "Ombud" shipping text,
            // and a shown card form whose form is already set.
            CommerceSteps.shows(activity, "Hamngatan 4") && CommerceSteps.shows(activity, "Ombud") &&
                shownBinding(activity, FormBinding::class.java)?.form != null
        }
        // The screen description is printed even when the assertion below passes, so logs show the
        // cart a later failure started from.
        println("CHECKOUT-CART ${AppStart.describe(activity)}")
        // The saved cart line from start() must appear under this product name.
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, "Halsduk Velrivik"))
        // The binding is queried again rather than reused; if the form vanished after the wait,
        // this fails with the screen description instead of a null pointer.
        return shownBinding(activity, FormBinding::class.java)?.takeIf { it.form != null }
            ?: throw AssertionError("no card form: ${AppStart.describe(activity)}")
    }

    /** From the app's start to the order placed: returns the started 3-D Secure screen's intent. */
    private fun placeOrder(activity: MainActivity): ShadowActivity.IntentForResult {
        // The card: holder, number and CVV typed; the expiry picked on its wheels (June, two years on).
        val form = cardForm(activity)
        form.holderNameInput.setText("Elin Sjöberg")
        form.cardNumberInput.setText("4111111111111111")
        form.securityCodeInput.setText("123")
        // Holder, number and CVV are typed; submit then opens the dialog with the expiry wheels,
        // which the next wait looks for.
        form.submitView.performClick()
        AppStart.settle(activity) { AppStart.shownDialog() != null }
        // The picker is searched in the dialog's own window, because CommerceSteps.views walks
        // only the root it is given.
        val picker = CommerceSteps.views(AppStart.shownDialog()!!.window!!.decorView).filterIsInstance<SizeAndQuantityPicker>().first()
        // Five rows on the month wheel: from the first month, 01, this reaches 06, which is the
        // month the expiry text below expects.
        CommerceSteps.dragWheel(picker.wheels.firstWheel, 5)
        // Two rows on the year wheel, matched by the current year + 2 in the expected expiry text.
        CommerceSteps.dragWheel(picker.wheels.secondWheel, 2)
        AppStart.settle(activity)
        // tapText searches both the activity and the open dialog, so this reaches the dialog's OK
        // button.
        CommerceSteps.tapText(activity, activity.getString(R.string.ok))
        // The expiry is built from the clock at run time, in the "MM / YYYY" form the form is
        // expected to show.
        val expiry = "06 / ${Calendar.getInstance().get(Calendar.YEAR) + 2}"
        AppStart.settle(activity) { CommerceSteps.shows(activity, expiry) }
        println("CHECKOUT-CARD ${AppStart.describe(activity)}")
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, expiry))

        // The !! turns a cart that is not shown into an immediate failure.
        shownBinding(activity, ShopCartBinding::class.java)!!.checkoutButton.performClick()
        // peek leaves the recorded intent queued, so the next line can still take it.
        AppStart.settle(activity) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        println("CHECKOUT-PLACED ${AppStart.describe(activity)}")
        // Taking the intent removes it from Robolectric's queue of activities started for result.
        val started = shadowOf(activity).nextStartedActivityForResult
            ?: throw AssertionError("no 3-D Secure screen: ${AppStart.describe(activity)}")
        // The order must go to Payment3DSecureActivity, not to any other screen.
        assertEquals(Payment3DSecureActivity::class.java.name, started.intent.component?.className)
        return started
    }

    /**
     * The bank's page in the 3-D Secure activity, answered by [decision] ("approve" or "decline"). Its decline
     * button's script (tell the bank, then hand the answer to the app's ResultParser bridge) is done here because
     * Robolectric's WebView runs no script; nothing on the page approves, so the test approves with its own call
     * and the web view goes on to the page the bank returns to, whose script hands over the bank's answer.
     * Returns the activity's result to the cart.
     */
    private fun answerBankPage(activity: MainActivity, started: ShadowActivity.IntentForResult, decision: String) {
        // The bank page arrives as the "3D_info" extra; orEmpty makes a missing body fail the
        // contains check, with the HTML as its message, instead of throwing.
        val html = started.intent.getParcelableExtra<Secure3DInfo>("3D_info")!!.responseHtmlBody.orEmpty()
        assertTrue(html, html.contains("3-D Secure"))
        // The 3-D Secure activity is built from the very intent the cart started, and setup()
        // takes it through to resumed and visible.
        val bank = Robolectric.buildActivity(Payment3DSecureActivity::class.java, started.intent).setup().get()
        val webView = CommerceSteps.views(bank.window.decorView).filterIsInstance<WebView>().first()
        // The activity must hand the HTML to the web view unchanged; Robolectric's shadow records
        // the last loadDataWithBaseURL call.
        assertEquals(html, shadowOf(webView).lastLoadDataWithBaseURL.data)

        // The first fetch('...') literal on the page gives the bank's base URL, and the decision
        // word is appended to it; for example, fetch('X') with "decline" gives X + "decline".
        val url = Regex("fetch\\('([^']+)'").find(html)!!.groupValues[1] + decision
        // A real HTTP POST from the test itself, doing what the page's script would do.
        val returnPage = (URL(url).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            // Redirects are not followed, so the 302's Location header can be read.
            instanceFollowRedirects = false
            // Approve must answer 302, which carries a return page; decline must answer 204, which
            // carries none.
            assertEquals(if (decision == "approve") 302 else 204, responseCode)
            // For the 204, getHeaderField gives null, which selects the decline branch below; the
            // connection is closed once the header is read.
            getHeaderField("Location").also { disconnect() }
        }
        // On decline, the answer is the page's own NO variable. The capture keeps its quotes, so
        // JsonParser reads it as a JSON string.
        val answer = if (returnPage == null) Regex("var NO = (\".*?\");").find(html)!!.groupValues[1] else {
            // The web view is sent to the return page. The test then reads that page over HTTP
            // itself to find the argument its script passes to ResultParser.parse.
            webView.loadUrl(returnPage)
            // The non-greedy match stops at the first `");`, and its capture keeps the quotes for
            // JsonParser.
            Regex("ResultParser\\.parse\\((\".*?\")\\);").find(URL(returnPage).readText())!!.groupValues[1]
        }
        (shadowOf(webView).getJavascriptInterface("ResultParser") as ThreeDSecureBridge).parse(JsonParser.parseString(answer).asString)
        // The bridge's answer should make the bank activity finish; the test waits for that before
        // reading its result.
        AppStart.settle(activity) { bank.isFinishing }
        val result = shadowOf(bank)
        // The result goes back under the original intent, so MainActivity receives it as the
        // answer to that request.
        shadowOf(activity).receiveResult(started.intent, result.resultCode, result.resultIntent)
    }

    private fun start(): MainActivity {
        // The server gets the edited data file and the preset user "confirmed"; keeping it in the
        // field lets @After close it.
        server = AppStart.StandInServer(
            CommerceSteps.data(shop = {
                CommerceSteps.savedCart(it, Triple(1004, null, 2))
                it.add("addresses", JsonArray().apply {
                    // The only address belongs to the same account as the saved cart, and its
                    // address line is the text cardForm() waits for.
                    add(JsonObject().apply {
                        addProperty("account", "u-confirmed")
                        addProperty("full_name", "Elin Sjöberg")
                        addProperty("mobile_phone", "+46701234567")
                        addProperty("zip_code", "45131")
                        addProperty("city_name", "Velrivik")
                        addProperty("country_id", 1)
                        addProperty("city_id", 1)
                        addProperty("address", "Hamngatan 4")
                    })
                })
            }), "confirmed"
        )
        // startOnFeed signs in, launches MainActivity, and fails unless the feed is reached.
        return CommerceSteps.startOnFeed(app)
    }

    @Test
    fun theOrderIsPaidThroughTheBanksPage() {
        val activity = start()
        answerBankPage(activity, placeOrder(activity), "approve")
        // An approved payment must end on the purchase-success destination.
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.succeedPurchase }
        println("CHECKOUT-PAID ${AppStart.describe(activity)}")
        assertEquals(AppStart.describe(activity), R.id.succeedPurchase, AppStart.currentDestination(activity))
    }

    @Test
    fun aDeclinedPaymentShowsTheErrorScreenAndKeepsTheCart() {
        val activity = start()
        // Same order as the approved test; only the word sent to the bank differs.
        answerBankPage(activity, placeOrder(activity), "decline")
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.errorPurchase }
        println("CHECKOUT-DECLINED ${AppStart.describe(activity)}")
        assertEquals(AppStart.describe(activity), R.id.errorPurchase, AppStart.currentDestination(activity))
        // The error screen must show this cancellation text.
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, "Betalningen avbröts"))

        // The error screen's button goes back to the cart, whose line is still there.
        (shownBinding(activity, ShopErrorPurchaseBinding::class.java)!!.navigateUpButton as android.view.View).performClick()
        // Both the destination and the cart line must hold, so a cart that is still reloading is
        // waited for.
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.cart && CommerceSteps.shows(activity, "Halsduk Velrivik") }
        assertEquals(AppStart.describe(activity), R.id.cart, AppStart.currentDestination(activity))
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, "Halsduk Velrivik"))
    }

    @Test
    fun anIncompleteCardIsNotSentAndItsMissingFieldsAreShown() {
        val activity = start()
        val form = cardForm(activity)
        form.holderNameInput.setText("Elin Sjöberg")
        form.cardNumberInput.setText("4111111111111111")
        // Checkout is tapped with no expiry and no CVV.
        shownBinding(activity, ShopCartBinding::class.java)!!.checkoutButton.performClick()
        val noExpiry = activity.getString(R.string.shop_cart_payment_card_expiry_date_empty_error)
        val noCvv = activity.getString(R.string.shop_cart_payment_card_cvv_empty_error)
        // Both empty-field errors must show at once.
        AppStart.settle(activity) { CommerceSteps.shows(activity, noExpiry) && CommerceSteps.shows(activity, noCvv) }
        println("CHECKOUT-INCOMPLETE ${AppStart.describe(activity)}")
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, noExpiry) && CommerceSteps.shows(activity, noCvv))
        // No 3-D Secure screen was started.
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
        // The server log is read, keeping only the lines after the last one that starts with "PORT
        // ".
        val requests = File(AppStart.root, "target/stand-in-server.log").readLines().takeLastWhile { !it.startsWith("PORT ") }
        // None of those kept request lines may contain the checkout3d path.
        assertFalse(requests.joinToString("\n"), requests.any { it.contains("/shop/checkout3d") })
    }

    @Test
    fun theBoughtItemIsInTheWardrobeWithItsShareAndHelpAndIsRemovedFromIt() {
        val activity = start()
        // The same approved order as the payment test, followed here by the wardrobe.
        answerBankPage(activity, placeOrder(activity), "approve")
        val toWardrobe = activity.getString(R.string.shop_payment_success_to_wardrobe)
        AppStart.settle(activity) { CommerceSteps.shows(activity, toWardrobe) }
        CommerceSteps.tapText(activity, toWardrobe)
        // The wait covers both the wardrobe destination and the bought product's name.
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.myWardrobe && CommerceSteps.shows(activity, "Halsduk Velrivik") }
        println("WARDROBE ${AppStart.describe(activity)}")
        assertTrue(AppStart.describe(activity), CommerceSteps.shows(activity, "Halsduk Velrivik"))

        // Share: the share sheet carries the link service's short link made for the bought product.
        val wardrobe = shownBinding(activity, MyWardrobeBinding::class.java)!!
        // The share menu action is triggered directly on the toolbar's menu.
        wardrobe.toolbar.menu.performIdentifierAction(R.id.share, 0)
        // The backslash keeps Kotlin from reading $deeplink_path as a template. The path must name
        // product 1004, the line in the saved cart.
        assertEquals("SHOP_PRODUCT/1004", ShellSteps.linkData(ShellSteps.sharedText(activity)).get("\$deeplink_path").asString)

        // Help: the sheet's customer service opens the shop's help page.
        CommerceSteps.tapText(activity, activity.getString(R.string.wardrobe_help))
        AppStart.settle(activity) { CommerceSteps.shows(activity, activity.getString(R.string.wardrobe_help_customer_service)) }
        CommerceSteps.tapText(activity, activity.getString(R.string.wardrobe_help_customer_service))
        AppStart.settle(activity)
        // Started activities are drained until none remain, skipping any that are not
        // DocumentViewerActivity, so earlier starts such as the share do not get in the way.
        val help = generateSequence { shadowOf(activity).nextStartedActivity }
            .firstOrNull { it.component?.className == DocumentViewerActivity::class.java.name }
            ?: throw AssertionError("no help page: ${AppStart.describe(activity)}")
        // The help address comes from the flavor's config and travels as the "pdf_url" extra.
        assertEquals(FlavorConfig.instance.config.getHelpUrl(), help.getStringExtra("pdf_url"))

        // The toolbar menu's delete, confirmed: the backend drops the item and the list is empty.
        wardrobe.toolbar.menu.performIdentifierAction(R.id.delete, 0)
        // Delete first asks for confirmation; the wait is for its message.
        AppStart.settle(activity) { CommerceSteps.shows(activity, activity.getString(R.string.wardrobe_delete_product_message)) }
        CommerceSteps.tapText(activity, activity.getString(R.string.delete))
        // The wardrobe binding taken before sharing is reused, so its list must be the one still
        // on screen.
        AppStart.settle(activity) { wardrobe.itemsList.adapter?.itemCount == 0 }
        println("WARDROBE-DELETED ${AppStart.describe(activity)}")
        assertEquals(AppStart.describe(activity), 0, wardrobe.itemsList.adapter?.itemCount)
    }
}
