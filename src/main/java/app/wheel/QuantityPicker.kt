package app.wheel

import android.content.Context
import com.aigestudio.wheelpicker.WheelPicker

/**
 * The one-wheel picker of the shop's bottom sheets (quantity, size): a WheelPicker whose selection
 * is reported as the picked position.
 */
class QuantityPicker(context: Context) : WheelPicker(context) {

    fun setItemSelectedListener(listener: (Int) -> Unit) {
        setOnItemSelectedListener { _, _, position -> listener(position) }
    }
}
