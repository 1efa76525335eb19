package app.jobs.premium

import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.databinding.FavoritePlayerBinding
import app.databinding.IdentificationBinding
import app.databinding.LoyaltyCardFragmentBinding
import app.databinding.LoyaltyConfirmDetailsBinding2
import app.databinding.LoyaltyConfirmOtpBinding2
import app.databinding.LoyaltyUsernameBinding
import app.databinding.ViewStateBindingImpl
import app.jobs.binding.NetworkCable
import app.loyalty.LoyaltyBottomSheetFragment
import app.jobs.commerce.CommerceSteps
import app.jobs.shell.ShellSteps
import app.start.AppStart
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyCardPresentationFragment
import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyConfirmDetailsFragment
import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyConfirmOTPFragment
import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyGetMyCardFragment
import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyIdentificationFragment
import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyUsernameFragment

/**
 * Getting a loyalty card (11.1) from the profile of a user who has none: the sheet's own steps (the
 * name on the card changed in its own step), the account created through LoyaltyApi, the one-time
 * code the backend sends by SMS, the new card shown.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoyaltyCardTest {

    private var server: java.io.Closeable? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    /** The backend's content without any loyalty card. */
    private fun dataWithoutCards(): File {
        val data = JsonParser.parseString(AppStart.defaultData.readText()).asJsonObject
        data.getAsJsonObject("loyalty").add("cards", JsonArray())
        return File.createTempFile("content", ".json").apply {
            deleteOnExit()
            writeText(data.toString())
        }
    }

    /** The step the loyalty sheet's own navigation shows. */
    private fun step(activity: MainActivity): Fragment? {
        val sheet = AppStart.mainFragment(activity)?.childFragmentManager?.fragments
            ?.filterIsInstance<LoyaltyBottomSheetFragment>()?.lastOrNull() ?: return null
        val host = sheet.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull() ?: return null
        return host.childFragmentManager.primaryNavigationFragment
    }

    private fun <B : ViewDataBinding> bindingOf(fragment: Fragment?): B = DataBindingUtil.getBinding<B>(fragment!!.requireView())!!

    private fun describe(activity: MainActivity) = "step=${step(activity)?.javaClass?.simpleName} ${AppStart.describe(activity)}"

    /** The one-time code this test's backend sent by SMS (its part of the log). */
    private fun sentCode(): String? = File(AppStart.root, "target/stand-in-server.log").readLines()
        .takeLastWhile { !it.startsWith("PORT ") }.lastOrNull { it.startsWith("SMS ") }?.substringAfterLast(' ')

    /** From the feed to the sheet's details step: the profile's "get my card", then the first step's button. */
    private fun openSheet(activity: MainActivity) {
        CommerceSteps.tapTab(activity, R.id.profile)
        val getCard = { CommerceSteps.views(activity.window.decorView).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? FavoritePlayerBinding }.firstOrNull() }
        AppStart.settle(activity) { getCard() != null }
        checkNotNull(getCard()) { describe(activity) }.description.performClick()

        AppStart.settle(activity) { step(activity) is LoyaltyGetMyCardFragment }
        assertTrue(describe(activity), step(activity) is LoyaltyGetMyCardFragment)
        CommerceSteps.views(step(activity)!!.requireView()).filterIsInstance<Button>().first().performClick()
        AppStart.settle(activity) { step(activity) is LoyaltyConfirmDetailsFragment }
    }

    /** Accepts the terms on the details step, goes on and submits [number] as the identity number. */
    private fun submitDetailsAndIdentity(activity: MainActivity, number: String) {
        val details = bindingOf<LoyaltyConfirmDetailsBinding2>(step(activity))
        details.termsCheckBox.performClick()
        AppStart.settle(activity)
        details.submitButton2.performClick()

        AppStart.settle(activity) { step(activity) is LoyaltyIdentificationFragment }
        val identification = bindingOf<IdentificationBinding>(step(activity))
        identification.tcknEditText.setText(number)
        AppStart.settle(activity)
        (identification.firstView as android.view.View).performClick()
    }

    /** Types [code] on the one-time code step and sends it from the keyboard. */
    private fun enterCode(activity: MainActivity, code: String) {
        val otp = bindingOf<LoyaltyConfirmOtpBinding2>(step(activity))
        otp.codeEditText.setText(code)
        AppStart.settle(activity)
        otp.codeEditText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun userGetsACardThroughTheSheetsSteps() {
        server = AppStart.StandInServer(dataWithoutCards(), "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        openSheet(activity)

        // The name on the card: its own step, whose save goes back to the details (the sheet stays).
        bindingOf<LoyaltyConfirmDetailsBinding2>(step(activity)).submitButton.performClick()
        AppStart.settle(activity) { step(activity) is LoyaltyUsernameFragment }
        val username = bindingOf<LoyaltyUsernameBinding>(step(activity))
        username.usernameField.setText("")
        username.confirmField.setText("Berg")
        AppStart.settle(activity)
        // Both names are needed.
        assertFalse(describe(activity), username.continueButton.isEnabled)
        username.usernameField.setText("Alva")
        AppStart.settle(activity)
        assertTrue(describe(activity), username.continueButton.isEnabled)
        username.continueButton.performClick()
        AppStart.settle(activity) { step(activity) is LoyaltyConfirmDetailsFragment }
        assertTrue(describe(activity), step(activity) is LoyaltyConfirmDetailsFragment)

        submitDetailsAndIdentity(activity, "19940318123")
        AppStart.settle(activity) { step(activity) is LoyaltyConfirmOTPFragment && sentCode() != null }
        enterCode(activity, sentCode()!!)

        AppStart.settle(activity) { step(activity) is LoyaltyCardPresentationFragment && AppStart.visibleTexts(activity).any { it.contains("****") } }
        assertTrue(describe(activity), step(activity) is LoyaltyCardPresentationFragment)
        assertTrue(describe(activity), AppStart.visibleTexts(activity).any { it.contains("****") })
        // The card carries the name given in its step (the backend's card).
        assertTrue(describe(activity), AppStart.visibleTexts(activity).any { it.contains("Alva Berg") })
    }

    @Test
    fun identityNumberTheBackendRefusesCreatesNoAccount() {
        server = AppStart.StandInServer(dataWithoutCards(), "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        openSheet(activity)
        submitDetailsAndIdentity(activity, "1994031812X")

        // The backend's reason as a toast; the sheet stays on the step and no code is sent.
        AppStart.settle(activity) { ShadowToast.getTextOfLatestToast() == "identity number is not valid" }
        assertEquals(describe(activity), "identity number is not valid", ShadowToast.getTextOfLatestToast())
        assertTrue(describe(activity), step(activity) is LoyaltyIdentificationFragment)
        assertNull(sentCode())
    }

    @Test
    fun wrongCodeIsRefusedAndGivesNoCard() {
        server = AppStart.StandInServer(dataWithoutCards(), "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        openSheet(activity)
        submitDetailsAndIdentity(activity, "19940318123")
        ShellSteps.await(activity) { step(activity) is LoyaltyConfirmOTPFragment && sentCode() != null }
        enterCode(activity, if (sentCode() == "1111") "2222" else "1111")

        // The backend's answer under the code field; the sheet stays on the code step.
        val otp = bindingOf<LoyaltyConfirmOtpBinding2>(step(activity))
        ShellSteps.await(activity) { otp.codeInputLayout.error != null }
        assertEquals(describe(activity), "wrong code", otp.codeInputLayout.error?.toString())
        assertTrue(describe(activity), step(activity) is LoyaltyConfirmOTPFragment)
    }

    @Test
    fun retryAfterAFailedCardLoadShowsTheCard() {
        val network = NetworkCable("confirmed", dataWithoutCards())
        server = network
        val activity = CommerceSteps.startOnFeed(app)
        openSheet(activity)
        submitDetailsAndIdentity(activity, "19940318123")
        AppStart.settle(activity) { step(activity) is LoyaltyConfirmOTPFragment && sentCode() != null }

        // The code is sent; once the backend has answered it (the screens wait for the test's main thread), the network
        // goes down before the card loads.
        val log = ShellSteps.requestLog()
        enterCode(activity, sentCode()!!)
        val end = System.currentTimeMillis() + 20_000
        while (log().none { it.contains("POST /loyalty/accounts/verify") } && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(1_000)
        network.unplug()
        val state = { (step(activity) as? LoyaltyCardPresentationFragment)?.let { bindingOf<LoyaltyCardFragmentBinding>(it).mboundView01 as ViewStateBindingImpl } }
        AppStart.settle(activity) { state()?.actionButton?.isShown == true }
        assertTrue(describe(activity), state()!!.actionButton.isShown)

        // Back on the network, Retry shows the card and the error goes.
        network.plug()
        state()!!.actionButton.performClick()
        AppStart.settle(activity) { !state()!!.actionButton.isShown && AppStart.visibleTexts(activity).any { it.contains("****") } }
        assertFalse(describe(activity), state()!!.actionButton.isShown)
        assertTrue(describe(activity), AppStart.visibleTexts(activity).any { it.contains("****") })
    }
}
