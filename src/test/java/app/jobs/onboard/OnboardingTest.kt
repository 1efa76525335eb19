package app.jobs.onboard

import app.databinding.JerseyEditBinding
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.jobs.commerce.CommerceSteps
import app.onboarding2.GenderSelectFragment
import app.onboarding2.InputPhoneFragment
import app.onboarding2.NameInputFragment
import app.onboarding2.PlayerSelectFragment
import app.start.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.io.File
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

/**
 * A new user's registration chat from the app's start, driven by the stand-in backend's script:
 * the favourite player, the names and the jersey's gender (Confirm on once one is picked) are saved as given; its phone
 * step refuses a number that is not valid and has a code texted to a valid one, and its code step refuses a wrong code
 * with the backend's error.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingTest {

    private var server: OnboardServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private fun answersKeyboard(activity: MainActivity) =
        AppStart.mainFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<RegisterChatFragment>()?.firstOrNull()
            ?.childFragmentManager?.findFragmentById(R.id.answers)

    private fun scrollChatToEnd(activity: MainActivity) {
        val chat = AppStart.mainFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<RegisterChatFragment>()?.firstOrNull()
        val list = chat?.takeIf { it.view != null }?.binding?.recyclerView ?: return
        list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(it - 1) }
    }

    /** Types [name] in the chat card's [field] once the chat asks for it with [message], and sends it with the keyboard's Done. */
    private fun typeName(activity: MainActivity, message: String, field: (RegisterChatFragment) -> EditText, name: String) {
        AppStart.settle(activity) { scrollChatToEnd(activity); Screen.shows(activity, message) && answersKeyboard(activity) is NameInputFragment }
        assertTrue(AppStart.describe(activity), answersKeyboard(activity) is NameInputFragment)
        val input = field(SignIn.shown<RegisterChatFragment>(activity)!!)
        Screen.type(input, name)
        AppStart.settle(activity) { input.text.toString() == name }
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun welcomeFavouritePlayerAndNamesGoToTheBackendAsGiven() {
        server = OnboardServer("new", "--data", chatOf("onboarding_welcome_image", "onboarding_choose_favorite_player",
            "onboarding_add_first_name", "onboarding_add_last_name", "onboarding_ready_render").path)
        val activity = AppStart.launch()
        // The bot's welcome and its answers come from the backend's active step.
        AppStart.settle(activity) { Screen.shows(activity, "Ja, kör!") }
        assertTrue(AppStart.describe(activity), Screen.shows(activity, "Vera Velrivik"))
        assertTrue(AppStart.describe(activity), Screen.tap(activity, "Ja, kör!"))
        // The backend takes the answer and hands out the next step: the favourite player, with its picker.
        // The chat above the picker is short on this screen: the user scrolls it to its newest message.
        AppStart.settle(activity) { scrollChatToEnd(activity); Screen.shows(activity, "Vem är din favoritspelare?") && answersKeyboard(activity) is PlayerSelectFragment }
        assertTrue(AppStart.describe(activity), Screen.shows(activity, "Vem är din favoritspelare?"))
        assertTrue(AppStart.describe(activity), answersKeyboard(activity) is PlayerSelectFragment)
        AppStart.settle(activity) { Screen.shows(activity, "Emil Sandberg") }
        assertTrue(AppStart.describe(activity), Screen.tap(activity, "Emil Sandberg"))
        // The names are typed on the chat's card, each sent with the keyboard's Done.
        typeName(activity, "Vad heter du i förnamn?", { it.binding.inputLayout.emailField }, "Ylva")
        typeName(activity, "Och efternamn?", { it.binding.inputLayout.passwordField }, "Åkerlund")
        // The chat ends and the app loads the user the backend saved: each answer as it was given.
        AppStart.settle(activity, 30_000) { CurrentUser.user?.lastName != null }
        val user = CurrentUser.user
        assertEquals(server?.lines.toString(), listOf("Ylva", "Åkerlund", "2"), listOf(user?.firstName, user?.lastName, user?.favoritePlayerId))
    }

    @Test
    fun theJerseyStepConfirmsThePickedGender() {
        server = OnboardServer("new", "--data", chatOf("onboarding_welcome_image", "onboarding_select_jersey", "onboarding_ready_render").path)
        val activity = AppStart.launch()
        AppStart.settle(activity) { Screen.shows(activity, "Ja, kör!") }
        assertTrue(AppStart.describe(activity), Screen.tap(activity, "Ja, kör!"))
        // The jersey step's wheel lists its answers' genders; Confirm is off until one is picked.
        val keyboard = { (answersKeyboard(activity) as? GenderSelectFragment)?.takeIf { it.hasBinding }?.binding }
        AppStart.settle(activity) { scrollChatToEnd(activity); Screen.shows(activity, "Vilken tröja vill du ha på ditt kort?") && (keyboard()?.firstPicker?.height ?: 0) > 0 }
        val binding = keyboard() ?: error("no jersey keyboard: " + AppStart.describe(activity))
        assertFalse(binding.confirmButton.isEnabled)
        CommerceSteps.dragWheel(binding.firstPicker, 1)
        AppStart.settle(activity) { binding.confirmButton.isEnabled }
        assertTrue(AppStart.describe(activity), binding.confirmButton.isEnabled && binding.confirmButton.performClick())
        // The chat goes on to its end, and the user the backend saved has the picked gender.
        AppStart.settle(activity, 30_000) { CurrentUser.user?.gender != null }
        assertEquals(server?.lines.toString(), Gender.FEMALE, CurrentUser.user?.gender)
    }

    /** The backend's content with its registration script cut to the steps [kept]. */
    private fun chatOf(vararg kept: String): File {
        val data = JsonParser.parseString(AppStart.defaultData.readText()).asJsonObject
        val steps = data.getAsJsonObject("chat").getAsJsonArray("steps")
        data.getAsJsonObject("chat").add("steps", JsonArray().apply { steps.filter { it.asJsonObject["id"].asString in kept }.forEach { add(it) } })
        return File.createTempFile("content", ".json").apply {
            deleteOnExit()
            writeText(data.toString())
        }
    }

    /** The phone keyboard of the chat's current step, once it shows [message] and its [field] for the answer. */
    private fun phoneKeyboard(activity: MainActivity, message: String, field: (JerseyEditBinding) -> android.view.View): JerseyEditBinding {
        val keyboard = { (answersKeyboard(activity) as? InputPhoneFragment)?.takeIf { it.hasBinding }?.binding }
        AppStart.settle(activity) { scrollChatToEnd(activity); Screen.shows(activity, message) && keyboard()?.let(field)?.isShown == true }
        assertTrue(AppStart.describe(activity), Screen.shows(activity, message))
        return keyboard() ?: error("no phone keyboard: " + AppStart.describe(activity))
    }

    private fun answers(server: OnboardServer, step: String) = server.requests("POST", "/chats/steps/$step")

    @Test
    fun thePhoneStepRefusesAnInvalidNumberAndTheCodeStepAWrongCode() {
        SignIn.swedishPhone(RuntimeEnvironment.getApplication() as ForzaApplication)
        val server = OnboardServer("new", "--data", chatOf("onboarding_welcome_image", "onboarding_phone_number",
            "onboarding_validate_otp_code", "onboarding_email").path).also { server = it }
        val activity = AppStart.launch()
        AppStart.settle(activity) { Screen.shows(activity, "Ja, kör!") }
        assertTrue(AppStart.describe(activity), Screen.tap(activity, "Ja, kör!"))

        val keyboard = phoneKeyboard(activity, "Vilket mobilnummer har du? Vi skickar en kod.") { it.numberInput }
        // The country from the keyboard's picker.
        assertTrue(keyboard.titleText.performClick())
        AppStart.settle(activity) { Screen.shows(activity, "Sweden") }
        assertTrue(AppStart.describe(activity), Screen.tap(activity, "Sweden"))
        AppStart.settle(activity) { keyboard.titleText.text.contains("+46") }
        // Too short for a Swedish mobile number: refused on the phone, nothing goes to the backend.
        Screen.type(keyboard.numberInput, "70123")
        keyboard.submitButton.performClick()
        AppStart.settle(activity) { keyboard.errorContainer.isShown }
        assertEquals(activity.getString(R.string.wrong_phone_format), keyboard.errorText.text.toString())
        assertTrue(server.lines.toString(), answers(server, "onboarding_phone_number").isEmpty())

        // A valid number goes to the backend, which texts a code; the chat asks for it.
        Screen.type(keyboard.numberInput, "709998877")
        keyboard.submitButton.performClick()
        val codeKeyboard = phoneKeyboard(activity, "Skriv in koden från sms:et.") { it.nameInput }
        val code = server.smsCode("+46709998877")
        assertNotNull(server.lines.toString(), code)

        // A wrong code: the backend refuses it and the chat offers the code step again with the error.
        Screen.type(codeKeyboard.nameInput, ((code!!.toInt() + 1) % 10_000).toString().padStart(4, '0'))
        codeKeyboard.submitButton.performClick()
        val again = phoneKeyboard(activity, "Skriv in koden från sms:et.") { it.errorContainer }
        assertEquals(activity.getString(R.string.confirmation_error), again.errorText.text.toString())
        assertTrue(server.lines.toString(), answers(server, "onboarding_validate_otp_code").single().startsWith("HTTP 4"))
        // The right code leads on to the e-mail step.
        Screen.type(again.nameInput, code)
        again.submitButton.performClick()
        AppStart.settle(activity) { scrollChatToEnd(activity); Screen.shows(activity, "Vilken e-postadress vill du använda?") }
        assertTrue(AppStart.describe(activity), Screen.shows(activity, "Vilken e-postadress vill du använda?"))
    }
}
