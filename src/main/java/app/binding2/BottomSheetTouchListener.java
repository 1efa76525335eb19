/*
 * Locks a custom bottom sheet against dragging while a finger is down on the watched view, and
 * unlocks it when the gesture ends or is cancelled. The behavior is fetched from the observer on
 * each event and may be null, in which case the event changes nothing.
 */
package app.binding2;

import android.view.MotionEvent;
import android.view.View;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.ui.custom.CustomBottomSheetBehavior;
import se.velrivik.pitch.utils.BottomSheetStateObserver;

public final class BottomSheetTouchListener implements View.OnTouchListener {
    public final BottomSheetStateObserver observer;

    public BottomSheetTouchListener(BottomSheetStateObserver bottomSheetStateObserver) {
        this.observer = bottomSheetStateObserver;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BottomSheetStateObserver bottomSheetStateObserver = this.observer;
        Intrinsics.checkNotNullParameter(bottomSheetStateObserver, "$cb");
        // ACTION_DOWN locks the sheet, ACTION_UP and ACTION_CANCEL release it
        if (CollectionsKt.listOf(MotionEvent.ACTION_DOWN).contains(motionEvent.getAction())) {
            CustomBottomSheetBehavior customBehavior = bottomSheetStateObserver.getCustomBehavior();
            if (customBehavior != null) {
                customBehavior.setDraggable(false);
            }
        } else if (CollectionsKt.listOf(new Integer[]{MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP}).contains(motionEvent.getAction())) {
            CustomBottomSheetBehavior customBehavior = bottomSheetStateObserver.getCustomBehavior();
            if (customBehavior != null) {
                customBehavior.setDraggable(true);
            }
        }
        // Returning false leaves the event unconsumed, so the view still receives its normal touch
        // handling.
        return false;
    }
}
