/*
 * Listener-group event whose kind picks one of two MediaPresenter callbacks when it is invoked.
 */
package app.callbacks;

import listeners.ListenerGroup;

public final class SeekCallback implements ListenerGroup.Event {

    public final int kind;

    public SeekCallback(MediaPresenter.MediaPresenterCallback callback, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object m) {
        // Kind 0 reports a processed seek. Any other value reports removed DRM keys.
        switch (kind) {
            case 0:
                ((MediaPresenter) m).onSeekProcessed();
                break;
            default:
                ((MediaPresenter) m).onDrmKeysRemoved();
                break;
        }
    }
}
