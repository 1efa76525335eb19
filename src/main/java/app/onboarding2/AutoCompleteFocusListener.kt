package app.onboarding2

import android.view.View

/**
 * A focus listener for a non-editable input that opens a picker instead of the keyboard:
 * [onFocused] runs each time the view gains focus (GoldMemberAddressFragment's country field).
 */
fun onAutoCompleteInputFocusChange(onFocused: () -> Unit): View.OnFocusChangeListener =
    View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            onFocused()
        }
    }
