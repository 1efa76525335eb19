package se.velrivik.pitch.utils

import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Runs onClose once the bottom sheet reports it is hidden. */
class SheetHiddenObserver(private val onClose: () -> Unit) : Observer<Int> {
    override fun onChanged(state: Int) {
        if (state == BottomSheetBehavior.STATE_HIDDEN) onClose()
    }
}
