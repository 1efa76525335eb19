/*
 * Observes a LiveData in one of two modes, fixed by the constructor used. Mode 0 runs a
 * no-argument action on every change and ignores the value. Mode 1 treats the value as a
 * JerseyPlayer and posts it on to a mediator LiveData.
 */
package app.ui.elements;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;
import se.velrivik.pitch.model.entities.response.JerseyPlayer;
import se.velrivik.pitch.utils.ObservedMediatorLiveData;

public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                {
                    Function0 action = (Function0) target;
                    action.invoke();
                    return;
                }
            // Covers kind 1 and any other code. A value of another type fails the cast with
            // ClassCastException, and null passes through.
            default:
                {
                    ObservedMediatorLiveData liveData = (ObservedMediatorLiveData) target;
                    JerseyPlayer player = (JerseyPlayer) value;
                    // postValue hands the value to the main thread, so observers of liveData see
                    // it later, not within this call.
                    liveData.postValue(player);
                    return;
                }
        }
    }

    public LiveDataObserver(Function0 action) {
        kind = 0;
        target = action;
    }

    public LiveDataObserver(ObservedMediatorLiveData liveData) {
        kind = 1;
        target = liveData;
    }
}
