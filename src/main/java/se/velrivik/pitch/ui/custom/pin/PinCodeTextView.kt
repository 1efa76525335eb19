package se.velrivik.pitch.ui.custom.pin

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText

/**
 * The PIN field of the PIN screens: a numeric, masked input of PIN_LENGTH digits. When the last
 * digit is typed the PIN goes to onPinEntered; input that is not a digit is refused and reported
 * to onInputError.
 */
class PinCodeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_INDEX = 0
        const val PIN_LENGTH = 4
    }

    val editText = AppCompatEditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        gravity = Gravity.CENTER
        filters = arrayOf(InputFilter { source, start, end, _, _, _ ->
            if ((start until end).all { source[it].isDigit() }) null else {
                onInputError?.invoke()
                ""
            }
        }, InputFilter.LengthFilter(PIN_LENGTH))
    }

    var onPinEntered: ((String) -> Unit)? = null

    var onInputError: (() -> Unit)? = null

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val pin = s?.toString() ?: return
                if (pin.length == PIN_LENGTH) onPinEntered?.invoke(pin)
            }
        })
    }
}
