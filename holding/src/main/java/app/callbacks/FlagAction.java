/*
 * Event that calls one of two MediaPresenter state callbacks, chosen by the last constructor
 * argument.
 */
package app.callbacks;

import listeners.ListenerRegistry;

public final class FlagAction implements ListenerRegistry.Event {
    public final int kind;

    public final void invoke(Object obj) {
        // Kind 0 calls onPlayWhenReadyChanged; any nonzero kind calls onPlayerStateChanged.
        if (this.kind != 0) {
            ((MediaPresenter) obj).onPlayerStateChanged();
        } else {
            ((MediaPresenter) obj).onPlayWhenReadyChanged();
        }
    }

    public FlagAction(MediaPresenter.MediaPresenterCallback callback, boolean value, int kind, int kind2) {
        // The stored kind comes from the fourth argument, kind2, not from kind.
        this.kind = kind2;
    }
}
