package runnables;

import se.velrivik.pitch.utils.DebounceHolder;

/**
 * Delivers a debounced value once its delay has passed without a newer one.
 */
public final class DebounceRunnable implements Runnable {
    private final DebounceHolder holder;
    private final Object value;

    public DebounceRunnable(DebounceHolder holder, Object value) {
        this.holder = holder;
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        holder.runnable = null;
        holder.setValue(value);
    }
}
