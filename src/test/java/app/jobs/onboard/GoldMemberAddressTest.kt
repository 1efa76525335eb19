/*
 * Pays a year of premium from the profile's premium slider, fills the address form that opens
 * afterwards and checks the backend's stored user. payAYear chains three waits: the paywall is
 * bound and shows its year offer, the hosted checkout is paid, and the address fragment is bound.
 * The test then fills the form and submits it. It asserts that exactly one profile update
 * succeeded and that the user fetched from user/me holds each field.
 */
package app.jobs.onboard

import app.binding2.PremiumFragment
import app.databinding.ProfileFormBinding
import app.databinding.ProfilePremiumBinding
import app.onboarding2.GoldMemberAddressFragment
import app.start.AppStart
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment.ProfileItemType

/**
 * The gold member's address form after a year's premium is paid (from the profile's premium
 * slider): what the user typed is saved to the backend, though Places' own address suggestions
 * fail here.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class GoldMemberAddressTest : ProfileJobTest() {

    /** The premium slider's paywall, its year paid on the hosted checkout: the address form opens over it. */
    private fun payAYear(activity: MainActivity): GoldMemberAddressFragment {
        // Opens the paywall from the profile's premium slider.
        ProfileSteps.section<ProfilePremiumBinding>(activity, ProfileItemType.SubscriptionItemType).premiumButton.performClick()
        // The paywall counts as ready only once its binding exists and the onb_sub_12 text is
        // shown, so the payment step finds its views.
        AppStart.settle(activity) { SignIn.shown<PremiumFragment<*>>(activity)?.hasBinding == true && Screen.shows(activity, activity.getString(R.string.onb_sub_12)) }
        ProfileSteps.payAYear(activity, SignIn.shown<PremiumFragment<*>>(activity) ?: error("no paywall: " + AppStart.describe(activity)))
        // Paying goes through the hosted checkout and takes longer, so this wait allows 30 s
        // instead of the default.
        AppStart.settle(activity, 30_000) { SignIn.shown<GoldMemberAddressFragment>(activity)?.hasBinding == true }
        return SignIn.shown<GoldMemberAddressFragment>(activity) ?: error("no address form: " + AppStart.describe(activity))
    }

    @Test
    fun theAddressTheGoldMemberTypedIsSaved() {
        val server = serve()
        val activity = ProfileSteps.onTheProfile(app)
        // The returned fragment's binding is cast to ProfileFormBinding to reach the address
        // fields.
        val form = payAYear(activity).getBinding() as ProfileFormBinding
        // Each value goes into the binding field as named; the check below reads them back as
        // street_address "Storgatan 1", postcode "123 45", city "Velrivik" and country "Sweden".
        Screen.type(form.firstNameEditText, "Elin Sjöberg")
        Screen.type(form.phoneNumberInput, "elin.sjoberg@example.se")
        Screen.type(form.firstAutoCompleteInput, "Storgatan 1")
        Screen.type(form.secondAutoCompleteInput, "Velrivik")
        Screen.type(form.lastNameInput, "123 45")
        // The country from the picker.
        form.nonEditableField.performClick()
        // Waits for the country picker to list Sweden before tapping it.
        AppStart.settle(activity) { Screen.shows(activity, "Sweden") }
        assertTrue(AppStart.describe(activity), Screen.tap(activity, "Sweden"))
        // Waits until the chosen country appears in the field, so the submit sends it.
        AppStart.settle(activity) { form.nonEditableField.text.toString() == "Sweden" }

        form.submitButton.performClick()
        AppStart.settle(activity) { server.profileUpdates().isNotEmpty() }
        val saved = server.profileUpdates()
        // Exactly one update, and its status must be exactly 200.
        assertTrue(server.lines.toString(), saved.size == 1 && saved.single().startsWith("HTTP 200"))
        // The backend holds the address as typed.
        val user = JsonParser.parseString(ProfileSteps.backend("GET", "user/me", null, app.component.accountAuthenticator.getStoredAuthToken())).asJsonObject
        // takeUnless turns a JSON null into a Kotlin null, so a missing field shows up as null in
        // the compared list instead of failing inside asString.
        assertEquals(listOf("Storgatan 1", "123 45", "Velrivik", "Sweden"),
            listOf("street_address", "postcode", "city", "country").map { user[it]?.takeUnless { v -> v.isJsonNull }?.asString })
    }
}
