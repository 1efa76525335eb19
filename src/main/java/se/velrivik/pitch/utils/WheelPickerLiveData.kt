/*
 * A LiveData of the WheelPicker's selected item. While it has active observers, it takes over the
 * picker's listener slot and forwards every wheel callback to the listener it displaced. Once
 * inactive, it puts that listener back.
 */
package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData
import com.aigestudio.wheelpicker.WheelPicker

class WheelPickerLiveData(private val picker: WheelPicker) : LiveData<Any?>(),
    WheelPicker.OnWheelChangeListener {
    private var delegateListener: WheelPicker.OnWheelChangeListener? = null

    override fun onWheelScrolled(position: Int) {
        delegateListener?.onWheelScrolled(position)
    }

    override fun onWheelScrollStateChanged(position: Int) {
        delegateListener?.onWheelScrollStateChanged(position)
    }

    override fun onWheelSelected(position: Int) {
        delegateListener?.onWheelSelected(position)
        // A position outside listenerData gives a null value.
        setValue(picker.listenerData.getOrNull(position))
    }

    override fun getValue(): Any? {
        // Until onWheelSelected has set a value, this reads the item at the picker's current selection.
        return super.getValue() ?: picker.listenerData.getOrNull(picker.selectedItemPosition)
    }

    /**
     * This runs again after each onInactive, so the displaced listener is read afresh every time.
     */
    override fun onActive() {
        delegateListener = picker.onWheelChangeListener
        picker.onWheelChangeListener = this
    }

    override fun onInactive() {
        picker.onWheelChangeListener = delegateListener
    }
}
