package app.callback;

/** Refresh callback under the name its bindings use; see callback.RefreshListener. */
public class OnRefreshListener extends callback.RefreshListener {

    public OnRefreshListener(Listener listener, int sourceId) {
        super(listener, sourceId);
    }
}
