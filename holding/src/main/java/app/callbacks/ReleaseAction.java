/*
 * Event that tells a MediaPresenter the surface size changed; width and height are not passed to
 * the callback.
 */
package app.callbacks;

import listeners.ListenerRegistry;

public final class ReleaseAction implements ListenerRegistry.Event {
    @Override
    public final void invoke(Object obj) {
        ((MediaPresenter) obj).onSurfaceSizeChanged();
    }

    public ReleaseAction(MediaPresenter.MediaPresenterCallback mediaPresenterCallback, int width, int height) {
    }
}
