/*
 * Event that tells a MediaPresenter the first frame was rendered; the callback gets no arguments
 * from the stored payload.
 */
package app.callbacks;

import listeners.ListenerRegistry;

public final class PayloadAction implements ListenerRegistry.Event {
    public final Object payload;

    public final void invoke(Object obj) {
        ((MediaPresenter) obj).onRenderedFirstFrame();
    }

    public PayloadAction(MediaPresenter.MediaPresenterCallback callback, Object obj, long startTimeOffset) {
        this.payload = obj;
    }
}
