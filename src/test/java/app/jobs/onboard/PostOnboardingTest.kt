package app.jobs.onboard

import app.binding2.PremiumFragment
import app.databinding.ProfileFormBinding
import app.onboarding2.GoldMemberAddressFragment
import app.onboarding2.PremiumDetailsFragment
import app.start.AppStart
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.io.File
import app.ui.elements.ItemSelectorFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.onboarding.v2.CardVideoRenderingFragment
import se.velrivik.pitch.ui.fragment.onboarding.v2.CheckPremiumFragment
import se.velrivik.pitch.utils.KbfcFlavorConfig

/**
 * What follows the registration chat for a new user: the membership card's video, the club's
 * premium messages with the upsell, the onboarding paywall and its details sheet, and after a
 * year's premium is paid, the gold member's address form.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class PostOnboardingTest {

    private var server: OnboardServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    /** The backend's content with its registration script cut to the welcome and the closing message. */
    private fun shortChat(): File {
        val data = JsonParser.parseString(AppStart.defaultData.readText()).asJsonObject
        val steps = data.getAsJsonObject("chat").getAsJsonArray("steps")
        data.getAsJsonObject("chat").add("steps", JsonArray().apply { add(steps.first()); add(steps.last()) })
        return File.createTempFile("content", ".json").apply {
            deleteOnExit()
            writeText(data.toString())
        }
    }

    /** Runs the app's clock until [done] holds (the card video's animation alone takes about 10 s of it). */
    private fun waitFor(activity: MainActivity, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) AppStart.settle(activity, 5_000, done)
    }

    /** A new user answers the welcome and finishes the chat; the card video plays, then the club's messages and the upsell. */
    private fun finishOnboarding(activity: MainActivity): CheckPremiumFragment {
        waitFor(activity) { Screen.shows(activity, "Ja, kör!") }
        assertTrue(AppStart.describe(activity), Screen.tap(activity, "Ja, kör!"))
        waitFor(activity) { SignIn.shown<CardVideoRenderingFragment>(activity) != null }
        assertTrue(AppStart.describe(activity), SignIn.shown<CardVideoRenderingFragment>(activity) != null)
        waitFor(activity) { SignIn.shown<CheckPremiumFragment>(activity)?.takeIf { it.hasBinding }?.binding?.continueButton?.isShown == true }
        val upsell = SignIn.shown<CheckPremiumFragment>(activity) ?: error("no upsell: " + AppStart.describe(activity))
        assertTrue(AppStart.describe(activity), upsell.binding.continueButton.isShown)
        return upsell
    }

    /** The upsell's button: the onboarding paywall. */
    private fun openPaywall(activity: MainActivity): PremiumFragment<*> {
        assertTrue(AppStart.describe(activity), Screen.tap(activity, "Go Premium"))
        waitFor(activity) { SignIn.shown<PremiumFragment<*>>(activity)?.hasBinding == true }
        return SignIn.shown<PremiumFragment<*>>(activity) ?: error("no paywall: " + AppStart.describe(activity))
    }

    @Test
    fun aNewUsersCardVideoLeadsToTheUpsellThePaywallAndItsDetails() {
        server = OnboardServer("new", "--data", shortChat().path)
        val activity = AppStart.launch()
        finishOnboarding(activity)
        // The club's messages from the backend are in the chat above the button.
        assertTrue(AppStart.describe(activity), Screen.shows(activity, "Och får 10 % rabatt på matchtröjor."))
        val paywall = openPaywall(activity)
        // The paywall's details link opens the sheet with the terms and privacy links filled in.
        assertTrue(paywall.binding.firstLabel.performClick())
        waitFor(activity) { SignIn.shown<PremiumDetailsFragment>(activity)?.description?.value != null }
        val details = SignIn.shown<PremiumDetailsFragment>(activity)?.description?.value.toString()
        assertTrue(details, KbfcFlavorConfig.links.termsOfServiceUrl in details && KbfcFlavorConfig.links.privacyPolicyUrl in details)
    }

    @Test
    fun aYearPaidOnThePaywallAsksTheGoldMemberForTheirAddress() {
        server = OnboardServer("new", "--data", shortChat().path)
        val activity = AppStart.launch()
        finishOnboarding(activity)
        val paywall = openPaywall(activity)
        // The test pays the hosted checkout with its own call, which sends the browser on to the success page.
        ProfileSteps.payAYear(activity, paywall)
        // A year makes a gold member: the address form opens over the paywall, which waits for it.
        waitFor(activity) { SignIn.shown<GoldMemberAddressFragment>(activity)?.hasBinding == true }
        assertTrue(AppStart.describe(activity), CurrentUser.user?.isGoldMember == true)
        assertTrue(AppStart.describe(activity), SignIn.shown<GoldMemberAddressFragment>(activity)?.hasBinding == true)
        assertTrue(AppStart.describe(activity), SignIn.shown<PremiumFragment<*>>(activity) != null)

        // The shirt size field opens the item selector sheet; the size picked on its wheel fills the field.
        val gold = SignIn.shown<GoldMemberAddressFragment>(activity)!!
        val form = gold.getBinding() as ProfileFormBinding
        form.shirtSizeInput.performClick()
        val sheet = { gold.childFragmentManager.findFragmentByTag(ItemSelectorFragment::class.java.name) as? ItemSelectorFragment }
        waitFor(activity) { sheet()?.let { runCatching { it.getBinding().wheelPicker.data.size == 6 }.getOrNull() } == true }
        sheet()!!.getBinding().wheelPicker.setSelectedItemPosition(3, false)
        sheet()!!.getBinding().okButton.performClick()
        waitFor(activity) { form.shirtSizeInput.text.toString() == "L" }
        assertEquals("L", form.shirtSizeInput.text.toString())
    }
}
