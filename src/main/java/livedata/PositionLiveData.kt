package livedata

import androidx.lifecycle.MutableLiveData

/**
 * A selected position (a tab, a page). It starts at [initial] and only passes on a value that
 * differs from the current one, so selecting the shown tab again does not rebind.
 */
class PositionLiveData(initial: Int = 0) : MutableLiveData<Int>(initial) {

    override fun setValue(value: Int?) {
        if (value != getValue()) {
            super.setValue(value)
        }
    }
}
