/*
 * Event run per listener when a decoder input format changes. The kind picks the audio or the
 * video pair of callbacks, and then a shared callback runs for both.
 */
package app.callbacks;

import decoder.ReuseEvaluation;
import listeners.ListenerGroup;

/**
 * Forwards an input format change to a {@link MediaPresenter}.
 */
public final class TrackCallback implements ListenerGroup.Event {

    public final int kind;

    public TrackCallback(MediaPresenter.MediaPresenterCallback callback, com.google.android.exoplayer2.k_2 format,
                         ReuseEvaluation evaluation, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object m) {
        MediaPresenter presenter = (MediaPresenter) m;
        // Kind 0 is audio and any other value is video. In each branch the changed callback comes
        // before the evaluated one.
        switch (kind) {
            case 0:
                presenter.onAudioInputFormatChanged();
                presenter.onAudioInputFormatEvaluated();
                break;
            default:
                presenter.onVideoInputFormatChanged();
                presenter.onVideoInputFormatEvaluated();
                break;
        }
        // Sits after the switch, so every invocation ends with the generic decoder-format call
        // whichever branch ran.
        presenter.onDecoderInputFormatChanged();
    }
}
