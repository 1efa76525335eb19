/*
 * Wraps one buffer-related player event for a listener group. When invoked, it casts the listener
 * to MediaPresenter, and the kind fixed at construction picks the callback.
 */
package app.callbacks;

import listeners.ListenerGroup;

public final class BufferCallback implements ListenerGroup.Event {

    public final int kind;

    public BufferCallback(MediaPresenter.MediaPresenterCallback callback, int count, long duration, long elapsed, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object m) {
        // Kind 0 means audio underrun. Every other value, not just 1, goes to the bandwidth
        // estimate.
        switch (kind) {
            case 0:
                ((MediaPresenter) m).onAudioUnderrun();
                break;
            default:
                ((MediaPresenter) m).onBandwidthEstimate();
                break;
        }
    }
}
