/*
 * Carries a change to a seek setting for a listener group. The kind given at construction selects
 * which MediaPresenter callback invoke reaches.
 */
package app.callbacks;

import listeners.ListenerGroup;

public final class ProgressCallback implements ListenerGroup.Event {

    public final int kind;

    public ProgressCallback(MediaPresenter.MediaPresenterCallback callback, long value, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object m) {
        // Kind 0 is the seek-back increment and kind 1 the seek-forward increment. Every other
        // value, negative ones included, is the maximum seek-to-previous position.
        switch (kind) {
            case 0:
                ((MediaPresenter) m).onSeekBackIncrementChanged();
                break;
            case 1:
                ((MediaPresenter) m).onSeekForwardIncrementChanged();
                break;
            default:
                ((MediaPresenter) m).onMaxSeekToPreviousPositionChanged();
                break;
        }
    }
}
