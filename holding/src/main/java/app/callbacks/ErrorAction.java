/*
 * Event that sends an error notice to one of four MediaPresenter error callbacks, chosen by the
 * constructor's kind; only the kind is kept.
 */
package app.callbacks;

import listeners.ListenerRegistry;

public final class ErrorAction implements ListenerRegistry.Event {
    public final int kind;

    public final void invoke(Object obj) {
        // Kind 0 goes to the audio sink callback, 1 to the audio codec, 2 to the video codec, and
        // any other value to the DRM session manager.
        int i = this.kind;
        if (i == 0) {
            ((MediaPresenter) obj).onAudioSinkError();
        } else if (i == 1) {
            ((MediaPresenter) obj).onAudioCodecError();
        } else if (i != 2) {
            ((MediaPresenter) obj).onDrmSessionManagerError();
        } else {
            ((MediaPresenter) obj).onVideoCodecError();
        }
    }

    public ErrorAction(MediaPresenter.MediaPresenterCallback callback, Exception exc, int kind) {
        this.kind = kind;
    }
}
