/*
 * Turns a BottomSheetBehavior's callbacks into Rx relays and LiveData. The observer registers
 * itself at construction, then pushes each new state into stateSubject and each slide offset into
 * slideSubject, and both relays are exposed as LiveData.
 */
package se.velrivik.pitch.utils

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxrelay2.BehaviorRelay
import se.velrivik.pitch.ui.custom.CustomBottomSheetBehavior

class BottomSheetStateObserver(@JvmField val behavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {
    init {
        behavior.addBottomSheetCallback(this)
        AccelerateInterpolator(1f)
        DecelerateInterpolator(1f)
    }

    /**
     * Seeded with the state at construction, so a new subscriber gets a value before any callback
     * fires.
     */
    val stateSubject = BehaviorRelay.createDefault(behavior.state)
    @JvmField var lastState = behavior.state

    /** How the slide offset is read: offsets up to offsetThreshold count as closed (MultiMapper kind 12). */
    @JvmField val sheet = SheetSlide()

    class SheetSlide {
        @JvmField var offsetThreshold = 0f
    }
    val stateLiveData = stateSubject.toLiveData()


    val slideSubject = BehaviorRelay.create<Float>()
    val slideLiveData: LiveData<Float>

    /**
     * When lastState is STATE_EXPANDED, an offset of 0.3 becomes progress 0.7; otherwise the
     * offset passes through unchanged.
     */
    init {
        // Derived slide streams, observed only through their LiveData
        val slideProgress = slideSubject.map { slideOffset ->
            if (lastState == BottomSheetBehavior.STATE_EXPANDED) 1f - slideOffset else slideOffset
        }.distinctUntilChanged()
        // True only for a positive offset while lastState is not STATE_EXPANDED;
        // distinctUntilChanged drops repeated values.
        val isOpening = slideSubject.map { slideOffset ->
            slideOffset > 0f && lastState != BottomSheetBehavior.STATE_EXPANDED
        }.distinctUntilChanged()
        slideLiveData = slideSubject.toLiveData()
        slideProgress.toLiveData()
        isOpening.toLiveData()
    }


    override fun onSlide(bottomSheetView: View, slideOffset: Float) {
        slideSubject.accept(slideOffset)

    }

    override fun onStateChanged(bottomSheetView: View, newState: Int) {
        stateSubject.accept(newState)
    }

    /**
     * Null when the behavior is not a CustomBottomSheetBehavior.
     */
    val customBehavior: CustomBottomSheetBehavior<*>?
        get() = behavior as? CustomBottomSheetBehavior<*>

}
