/*
 * Observer that unsubscribes itself from a LiveData depending on the delivered values, with the
 * mode picked by kind. The three-argument constructor always sets kind 1, while the four-argument
 * one takes any kind. Removal calls removeObservers with the lifecycle owner, which drops every
 * observer that owner has on this LiveData, not only this one.
 */
package se.velrivik.pitch.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class LiveDataObserver implements Observer {
    // 1 stops observing once onNext returns true, any other kind stops after the first value
    public final int kind;
    public final LiveData liveData;
    public final LifecycleOwnerWrapper lifecycleOwner;
    public final kotlin.jvm.functions.Function1 onNext;

    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0: {
                LiveData liveData = this.liveData;
                LifecycleOwnerWrapper lifecycleOwner = this.lifecycleOwner;
                kotlin.jvm.functions.Function1 onNext = this.onNext;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_observeSingle");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onNext, "$onNext");
                // Removing before invoking means that a value set from inside onNext is not
                // delivered back to this observer.
                liveData.removeObservers(lifecycleOwner);
                onNext.invoke(t);
            } break;
            case 1: {
                kotlin.jvm.functions.Function1 onNext = this.onNext;
                LiveData liveData = this.liveData;
                LifecycleOwnerWrapper lifecycleOwner = this.lifecycleOwner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onNext, "$onNext");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_observeUntil");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
                // The result is cast to Boolean, so onNext must return a non-null Boolean for this
                // kind. For example, returning false for values 1 and 2 and then true for 3 stops
                // observing after 3.
                if (((Boolean) onNext.invoke(t)).booleanValue()) {
                    liveData.removeObservers(lifecycleOwner);
                }
            } break;
            // This branch runs the same code as case 0, so every kind other than 1 behaves like
            // case 0.
            default: {
                LiveData liveData = this.liveData;
                LifecycleOwnerWrapper lifecycleOwner = this.lifecycleOwner;
                kotlin.jvm.functions.Function1 onNext = this.onNext;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_observeSingle");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "$lifecycleOwner");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onNext, "$onNext");
                liveData.removeObservers(lifecycleOwner);
                onNext.invoke(t);
            } break;
        }
    }

    /**
     * Fixes kind to 1; its arguments come in a different order from the other constructor.
     */
    public LiveDataObserver(kotlin.jvm.functions.Function1 onNext, LiveData liveData, LifecycleOwnerWrapper lifecycleOwner) {
        this.kind = 1;
        this.onNext = onNext;
        this.liveData = liveData;
        this.lifecycleOwner = lifecycleOwner;
    }

    public LiveDataObserver(LiveData liveData, LifecycleOwnerWrapper lifecycleOwnerWrapper, kotlin.jvm.functions.Function1 onNext, int kind) {
        this.kind = kind;
        this.liveData = liveData;
        this.lifecycleOwner = lifecycleOwnerWrapper;
        this.onNext = onNext;
    }
}
