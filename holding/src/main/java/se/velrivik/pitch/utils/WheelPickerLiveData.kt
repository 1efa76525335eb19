package se.velrivik.pitch.utils

import androidx.lifecycle.LiveData
import com.aigestudio.wheelpicker.WheelPicker

class WheelPickerLiveData(private val picker: WheelPicker) : LiveData<Any?>(),
    WheelPicker.OnWheelChangeListener {
    private var delegateListener: WheelPicker.OnWheelChangeListener? = null

    override fun a(position: Int) {
        delegateListener?.a(position)
    }

    override fun b(position: Int) {
        delegateListener?.b(position)
    }

    override fun c(position: Int) {
        delegateListener?.c(position)
        // An out-of-range position gives null.
        setValue(picker.listenerData.getOrNull(position))
    }

    override fun getValue(): Any? {
        // Until c() has set a value, this reads the item at the picker's current selection.
        return super.getValue() ?: picker.listenerData.getOrNull(picker.selectedItemPosition)
    }

    override fun onActive() {
        // The existing listener is kept and still receives every callback, so both keep working
        // while active.
        delegateListener = picker.onWheelChangeListener
        picker.onWheelChangeListener = this
    }

    override fun onInactive() {
        // Puts the earlier listener back so the picker no longer calls this object.
        picker.onWheelChangeListener = delegateListener
    }
}
