package app.wheel

import android.content.Context
import android.util.AttributeSet
import com.aigestudio.wheelpicker.WheelPicker

/**
 * The one-wheel picker of the shop's bottom sheets (quantity, size): a WheelPicker whose selection
 * is reported as the picked position.
 */
class QuantityPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WheelPicker(context, attrs) {

    /**
     * The call form of a defaults constructor (context, attrs, defStyle, mask): bit 2 of
     * [defaultsMask] set means attrs takes its default (none). WheelPicker has no style argument.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defaultsMask: Int) :
        this(context, if (defaultsMask and 2 != 0) null else attrs)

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
