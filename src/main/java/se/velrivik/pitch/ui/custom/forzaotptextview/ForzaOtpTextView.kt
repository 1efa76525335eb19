package se.velrivik.pitch.ui.custom.forzaotptextview

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The one-time-code field of the login and onboarding layouts: digits only, at most [length] of
 * them (android:maxLength, default 6).
 */
class ForzaOtpTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    val length: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxLength))
        length = typedArray.getInt(0, 6)
        typedArray.recycle()
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(length))
    }

    /** The code typed so far. */
    val otp: String get() = text?.toString().orEmpty()

    /** True once all [length] digits are in. */
    fun isComplete(): Boolean = otp.length == length
}
