/*
 * Event that runs three decoder-initialized callbacks on a MediaPresenter in a fixed order: the
 * track-specific one, its legacy form, then the generic one. Only the kind is kept from the
 * constructor.
 */
package app.callbacks;

import listeners.ListenerRegistry;

public final class RestartAction implements ListenerRegistry.Event {
    public final int kind;

    public final void invoke(Object obj) {
        // Kind 0 selects the video callbacks; every other kind selects the audio ones.
        switch (this.kind) {
            case 0:
                MediaPresenter _this = (MediaPresenter) obj;
                _this.onVideoDecoderInitialized();
                _this.onVideoDecoderInitializedLegacy();
                _this.onDecoderInitialized();
                return;
            default:
                MediaPresenter _this2 = (MediaPresenter) obj;
                _this2.onAudioDecoderInitialized();
                _this2.onAudioDecoderInitializedLegacy();
                _this2.onDecoderInitialized();
                return;
        }
    }

    public RestartAction(MediaPresenter.MediaPresenterCallback callback, String text, long startTime, long endTime, int kind) {
        this.kind = kind;
    }
}
