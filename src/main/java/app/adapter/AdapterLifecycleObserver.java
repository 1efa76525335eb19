/*
 * Marks its page holder inactive whenever the observed lifecycle reports a state change.
 */
package app.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import se.velrivik.pitch.utils.adapter.FragmentPagedAdapter;

public final class AdapterLifecycleObserver implements LifecycleEventObserver {
    public final FragmentPagedAdapter.PageHolder owner;

    public AdapterLifecycleObserver(FragmentPagedAdapter.PageHolder pageHolder) {
        this.owner = pageHolder;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // The event is not checked, so every event, including ON_START or ON_RESUME, calls
        // setActive(false).
        this.owner.setActive(false);
    }
}
