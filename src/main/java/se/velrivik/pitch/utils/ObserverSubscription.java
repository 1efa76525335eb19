/*
 * RxJava Cancellable that, when invoked, removes exactly one Observer from its LiveData and leaves
 * any other observers registered.
 */
package se.velrivik.pitch.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class ObserverSubscription implements io.reactivex.functions.Cancellable {
    public final LiveData liveData;
    public final Observer observer;

    public ObserverSubscription(LiveData liveData, Observer observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override
    public final void cancel() {
        LiveData liveData = this.liveData;
        Observer observer = this.observer;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveData, "$this_toObservable");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(observer, "$observer");
        // LiveData requires this to run on the main thread, and a second cancel does nothing
        // because an observer that is not registered is ignored.
        liveData.removeObserver(observer);
    }
}
