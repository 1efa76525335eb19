package app.onboarding2

import android.text.Editable
import android.text.TextWatcher

/**
 * Feeds what is typed in the input keyboard into the fragment's inputText, which decides whether
 * the hint shows and the submit button is enabled.
 */
class InputTextWatcher(private val fragment: OnboardingInputFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.inputText.value = s?.toString()
    }
}
