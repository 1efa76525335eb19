package app.data;

import io.socket.emitter.Emitter;

// Listener that ignores every event it receives.
public final class EmptyCallback implements Emitter.Listener {

    /**
     * Holds no state, so this one shared instance can be registered anywhere a listener is needed.
     */
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final void call(Object[] objArr) {
    }
}
