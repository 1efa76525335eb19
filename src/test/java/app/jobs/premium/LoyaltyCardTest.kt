package app.jobs.premium

import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.databinding.FavoritePlayerBinding
import app.databinding.IdentificationBinding
import app.databinding.LoyaltyConfirmDetailsBinding2
import app.databinding.LoyaltyConfirmOtpBinding2
import app.databinding.LoyaltyUsernameBinding
import app.loyalty.LoyaltyBottomSheetFragment
import app.start.AppStart
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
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

    private var server: AppStart.StandInServer? = null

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

    /** The one-time code the backend sent by SMS (its log). */
    private fun sentCode(): String? = File(AppStart.root, "target/stand-in-server.log").readLines()
        .lastOrNull { it.startsWith("SMS ") }?.substringAfterLast(' ')

    @Test
    fun userGetsACardThroughTheSheetsSteps() {
        server = AppStart.StandInServer(dataWithoutCards(), "confirmed")
        val activity = CommerceSteps.startOnFeed(app)
        CommerceSteps.tapTab(activity, R.id.profile)
        val getCard = { CommerceSteps.views(activity.window.decorView).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? FavoritePlayerBinding }.firstOrNull() }
        AppStart.settle(activity) { getCard() != null }
        checkNotNull(getCard()) { describe(activity) }.description.performClick()

        AppStart.settle(activity) { step(activity) is LoyaltyGetMyCardFragment }
        assertTrue(describe(activity), step(activity) is LoyaltyGetMyCardFragment)
        CommerceSteps.views(step(activity)!!.requireView()).filterIsInstance<Button>().first().performClick()

        AppStart.settle(activity) { step(activity) is LoyaltyConfirmDetailsFragment }
        // The name on the card: its own step, whose save goes back to the details (the sheet stays).
        bindingOf<LoyaltyConfirmDetailsBinding2>(step(activity)).submitButton.performClick()
        AppStart.settle(activity) { step(activity) is LoyaltyUsernameFragment }
        val username = bindingOf<LoyaltyUsernameBinding>(step(activity))
        username.usernameField.setText("Alva")
        username.confirmField.setText("Berg")
        AppStart.settle(activity)
        username.continueButton.performClick()
        AppStart.settle(activity) { step(activity) is LoyaltyConfirmDetailsFragment }
        assertTrue(describe(activity), step(activity) is LoyaltyConfirmDetailsFragment)

        val details = bindingOf<LoyaltyConfirmDetailsBinding2>(step(activity))
        details.termsCheckBox.performClick()
        AppStart.settle(activity)
        details.submitButton2.performClick()

        AppStart.settle(activity) { step(activity) is LoyaltyIdentificationFragment }
        val identification = bindingOf<IdentificationBinding>(step(activity))
        identification.tcknEditText.setText("19940318123")
        AppStart.settle(activity)
        (identification.firstView as android.view.View).performClick()

        AppStart.settle(activity) { step(activity) is LoyaltyConfirmOTPFragment && sentCode() != null }
        val otp = bindingOf<LoyaltyConfirmOtpBinding2>(step(activity))
        otp.codeEditText.setText(sentCode())
        AppStart.settle(activity)
        otp.codeEditText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)

        AppStart.settle(activity) { step(activity) is LoyaltyCardPresentationFragment && AppStart.visibleTexts(activity).any { it.contains("****") } }
        assertTrue(describe(activity), step(activity) is LoyaltyCardPresentationFragment)
        assertTrue(describe(activity), AppStart.visibleTexts(activity).any { it.contains("****") })
        // The card carries the name given in its step (the backend's card).
        assertTrue(describe(activity), AppStart.visibleTexts(activity).any { it.contains("Alva Berg") })
    }
}
