package app.wheel

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import com.aigestudio.wheelpicker.WheelPicker
import com.google.android.material.button.MaterialButton
import java.util.Calendar
import se.velrivik.pitch.kbfc.R

/**
 * The two-wheel picker of the cart's bottom sheet: the first wheel picks the quantity, the second
 * the size; the cart uses it for a card's expiry, month on the first wheel (1..12) and year on the
 * second (this year and the next ten). OK reports both values to the listener.
 */
class SizeAndQuantityPicker(context: Context) : LinearLayout(context) {

    /** The two wheels: first = quantity (month), second = size (year). */
    class Wheels(@JvmField val firstWheel: WheelPicker, @JvmField val secondWheel: WheelPicker) {
        val quantityWheel: WheelPicker get() = firstWheel
        val sizeWheel: WheelPicker get() = secondWheel
    }

    @JvmField
    val binding = Wheels(WheelPicker(context), WheelPicker(context))

    val wheels: Wheels get() = binding

    /** The values currently selected on the first (quantity) and second (size) wheel. */
    @JvmField
    var quantity: Int = DEFAULT_VALUE

    @JvmField
    var size: Int = DEFAULT_VALUE

    /** Called on OK with (size, quantity). */
    @JvmField
    var callback: ((Int, Int) -> Unit)? = null

    var selectedQuantity: Int
        get() = quantity
        set(value) {
            quantity = value
        }

    val selectedSize: Int get() = size

    init {
        orientation = VERTICAL
        val months = (1..12).toList()
        val firstYear = Calendar.getInstance().get(Calendar.YEAR)
        val years = (firstYear..firstYear + 10).toList()
        quantity = months.first()
        size = years.first()
        val row = LinearLayout(context).apply { orientation = HORIZONTAL }
        binding.firstWheel.setData(months)
        binding.secondWheel.setData(years)
        binding.firstWheel.setOnWheelChangeListener(ValueListener(binding.firstWheel) { quantity = it })
        binding.secondWheel.setOnWheelChangeListener(ValueListener(binding.secondWheel) { size = it })
        row.addView(binding.firstWheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(binding.secondWheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val ok = MaterialButton(context).apply {
            setText(R.string.ok)
            setOnClickListener { callback?.invoke(size, quantity) }
        }
        addView(ok, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.END })
    }

    /** The listener gets (quantity, size) — for the expiry: (month, year). */
    fun setItemSelectedListener(listener: (Int, Int) -> Unit) {
        callback = { pickedSize, pickedQuantity -> listener(pickedQuantity, pickedSize) }
    }

    /** Keeps the wheel's selected value (an Int of its data) in the picker. */
    private class ValueListener(
        private val wheel: WheelPicker,
        private val onValue: (Int) -> Unit
    ) : WheelPicker.OnWheelChangeListener {
        override fun onWheelScrolled(offset: Int) {}

        override fun onWheelSelected(position: Int) {
            (wheel.data.getOrNull(position) as? Int)?.let(onValue)
        }

        override fun onWheelScrollStateChanged(state: Int) {}
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
