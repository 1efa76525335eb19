/*
 * Listener-group event reporting a DRM key change to a listener cast to MediaPresenter.
 */
package app.callbacks;

import listeners.ListenerGroup;

public final class ToggleCallback implements ListenerGroup.Event {

    public final int kind;

    public ToggleCallback(MediaPresenter.MediaPresenterCallback callback, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object m) {
        // Kind 0 means the keys were loaded. Every other value is treated as keys restored.
        switch (kind) {
            case 0:
                ((MediaPresenter) m).onDrmKeysLoaded();
                break;
            default:
                ((MediaPresenter) m).onDrmKeysRestored();
                break;
        }
    }
}
