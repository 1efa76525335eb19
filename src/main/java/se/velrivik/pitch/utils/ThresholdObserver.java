/*
 * Watches Float values against a fixed threshold and calls onClose when a value falls under it. It
 * skips this when the linked BottomSheetStateObserver last recorded STATE_EXPANDED. The comparison
 * is strict, and nothing suppresses repeated calls.
 */
package se.velrivik.pitch.utils;

import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ThresholdObserver implements Observer {
    public final kotlin.jvm.functions.Function0<?> onClose;
    public final float threshold;
    public final BottomSheetStateObserver stateObserver;

    public ThresholdObserver(float threshold, BottomSheetStateObserver bottomSheetStateObserver, kotlin.jvm.functions.Function0<?> onClose) {
        this.threshold = threshold;
        this.stateObserver = bottomSheetStateObserver;
        this.onClose = onClose;
    }

    @Override
    public final void onChanged(Object t) {
        float threshold = this.threshold;
        BottomSheetStateObserver bottomSheetStateObserver = this.stateObserver;
        kotlin.jvm.functions.Function0<?> onClose = this.onClose;
        // The cast needs a Float; a null value passes the cast but fails the not-null check below.
        Float value = (Float) t;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheetStateObserver, "$this_apply");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClose, "$onClose");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "it");
        // Fires onClose when the value drops below threshold and lastState is not STATE_EXPANDED. With
        // threshold 0.5, a value of 0.3 fires it.
        if (value.floatValue() < threshold && bottomSheetStateObserver.lastState != BottomSheetBehavior.STATE_EXPANDED) {
            // Every low value fires again, so 0.3 followed by 0.2 invokes onClose twice.
            onClose.invoke();
        }
    }
}
