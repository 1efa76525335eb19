/*
 * Carries a frame-related playback event. Which constructor ran fixes the kind, and invoke maps
 * that kind onto one MediaPresenter callback.
 */
package app.callbacks;

import listeners.ListenerGroup;

public final class PlaybackCallback implements ListenerGroup.Event {
    public final int kind;

    /**
     * Argument order picks the overload: int then long gives kind 0, dropped frames.
     */
    public PlaybackCallback(MediaPresenter.MediaPresenterCallback callback, int count, long value) {
        kind = 0;
    }

    /**
     * Long then int gives kind 1, the frame processing offset.
     */
    public PlaybackCallback(MediaPresenter.MediaPresenterCallback callback, long value, int count) {
        kind = 1;
    }

    @Override
    public final void invoke(Object m) {
        switch (kind) {
            case 0:
                ((MediaPresenter) m).onDroppedVideoFrames();
                break;
            default:
                ((MediaPresenter) m).onVideoFrameProcessingOffset();
                break;
        }
    }
}
