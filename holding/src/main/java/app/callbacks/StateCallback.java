/*
 * Listener-group event for player state changes. The kind passed to the constructor selects, in
 * invoke, which MediaPresenter callback, or pair of callbacks, runs for the listener.
 */
package app.callbacks;

import listeners.ListenerGroup;

public final class StateCallback implements ListenerGroup.Event {

    public final int kind;

    public StateCallback(MediaPresenter.MediaPresenterCallback callback, int state, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object m) {
        // Kinds 0 to 5 each map to one callback, in this order: timeline, playback state, repeat
        // mode, suppression reason, audio session id, playback reason.
        switch (kind) {
            case 0:
                ((MediaPresenter) m).onTimelineChanged();
                break;
            case 1:
                ((MediaPresenter) m).onPlaybackStateChanged();
                break;
            case 2:
                ((MediaPresenter) m).onRepeatModeChanged();
                break;
            case 3:
                ((MediaPresenter) m).onPlaybackSuppressionReasonChanged();
                break;
            case 4:
                ((MediaPresenter) m).onAudioSessionIdChanged();
                break;
            case 5:
                ((MediaPresenter) m).onPlaybackReasonChanged();
                break;
            // Every kind from 6 up, and any negative kind, lands here. It fires both DRM
            // session-acquired calls, the plain one first.
            default:
                MediaPresenter presenter = (MediaPresenter) m;
                presenter.onDrmSessionAcquired();
                presenter.onDrmSessionAcquiredWithState();
                break;
        }
    }
}
