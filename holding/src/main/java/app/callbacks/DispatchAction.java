/*
 * Event that chooses one of three load callbacks on a MediaPresenter listener by an integer kind;
 * of the constructor's arguments only the kind is kept.
 */
package app.callbacks;

import listeners.ListenerRegistry;
import loading.LoadData;
import loading.LoadInfo;

public final class DispatchAction implements ListenerRegistry.Event {
    public final int kind;

    public final void invoke(Object obj) {
        // Kind 0 calls onLoadStarted, 1 calls onLoadCompleted, and any other value, such as 2 or
        // -1, calls onLoadCanceled.
        int i = this.kind;
        if (i == 0) {
            ((MediaPresenter) obj).onLoadStarted();
        } else if (i != 1) {
            ((MediaPresenter) obj).onLoadCanceled();
        } else {
            ((MediaPresenter) obj).onLoadCompleted();
        }
    }

    public DispatchAction(MediaPresenter.MediaPresenterCallback mediaPresenterCallback, LoadInfo loadInfo, LoadData loadData, int kind) {
        this.kind = kind;
    }
}
