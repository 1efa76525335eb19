/*
 * Carries a load failure as a listener-group event. When invoked, it casts the listener to
 * MediaPresenter and calls its load-error handler without branching.
 */
package app.callbacks;

import java.io.IOException;

import listeners.ListenerGroup;
import loading.LoadInfo;
import loading.MediaData;

/**
 * Forwards a load error to a {@link MediaPresenter}.
 */
public final class ErrorCallback implements ListenerGroup.Event {

    public ErrorCallback(MediaPresenter.MediaPresenterCallback callback, LoadInfo loadInfo, MediaData mediaData,
                         IOException e, boolean err) {
    }

    @Override
    public final void invoke(Object m) {
        ((MediaPresenter) m).onLoadError();
    }
}
