/*
 * Stores the given text in the form's inputText, or null for non-strings.
 */
package app.onboarding2

class PhoneNumberSetter(private val fragment: GenderSelectFragment) : (Any?) -> Unit {
    override fun invoke(text: Any?) {
        fragment.viewModel.onboardingForm.inputText.value = text as? String
    }
}
