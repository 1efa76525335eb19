/*
 * Event that fires two MediaPresenter callbacks in a fixed order, chosen by kind: a specific
 * enable or disable notice, then the generic decoder notice; only the kind is kept.
 */
package app.callbacks;

import decoder.DecoderStats;
import listeners.ListenerRegistry;

public final class MultiStepAction implements ListenerRegistry.Event {
    public final int kind;

    public final void invoke(Object obj) {
        // Kind 0 means audio enabled, 1 means video enabled, and any other value means audio
        // disabled; in each case the specific callback runs before the decoder-wide one.
        switch (this.kind) {
            case 0:
                MediaPresenter _this = (MediaPresenter) obj;
                _this.onAudioEnabled();
                _this.onDecoderEnabled();
                return;
            case 1:
                MediaPresenter _this2 = (MediaPresenter) obj;
                _this2.onVideoEnabled();
                _this2.onDecoderEnabled();
                return;
            default:
                MediaPresenter _this3 = (MediaPresenter) obj;
                _this3.onAudioDisabled();
                _this3.onDecoderDisabled();
                return;
        }
    }

    public MultiStepAction(MediaPresenter.MediaPresenterCallback mediaPresenterCallback, DecoderStats stats, int kind) {
        this.kind = kind;
    }
}
