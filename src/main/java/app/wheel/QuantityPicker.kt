package app.wheel

import android.content.Context
import com.aigestudio.wheelpicker.WheelPicker

/**
 * The one-wheel picker of the shop's bottom sheets (quantity, size): a WheelPicker whose selection
 * is reported as the picked position.
 */
class QuantityPicker(context: Context) : WheelPicker(context) {

    /** Called with the wheel's current position when the picker is confirmed by a click (DispatchingClickListener). */
    @JvmField
    var onItemSelected: ((Int) -> Unit)? = null

    /** The wheel whose position a confirming click reads: the picker itself. */
    @JvmField
    val wheelPicker: WheelPicker = this

    fun setItemSelectedListener(listener: (Int) -> Unit) {
        setOnItemSelectedListener { _, _, position -> listener(position) }
    }
}
