/*
 * Event that calls a MediaPresenter state-change callback chosen by kind; the boolean value is not
 * passed on.
 */
package app.callbacks;

import listeners.ListenerRegistry;

public final class StateAction implements ListenerRegistry.Event {
    public final int kind;

    public final void invoke(Object obj) {
        // Kind 0 calls both loading callbacks, onLoadingChanged first; 1 is skip silence, 2 is
        // playing state, and any other value is shuffle mode.
        int i = this.kind;
        if (i == 0) {
            MediaPresenter _this = (MediaPresenter) obj;
            _this.onLoadingChanged();
            _this.onIsLoadingChanged();
        } else if (i == 1) {
            ((MediaPresenter) obj).onSkipSilenceEnabledChanged();
        } else if (i != 2) {
            ((MediaPresenter) obj).onShuffleModeChanged();
        } else {
            ((MediaPresenter) obj).onIsPlayingChanged();
        }
    }

    public StateAction(MediaPresenter.MediaPresenterCallback callback, boolean value, int kind) {
        this.kind = kind;
    }
}
