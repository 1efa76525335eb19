package go;

/** Refresh callback under the name its bindings use; see callback.RefreshListener. */
public class RefreshListener extends callback.RefreshListener {

    public RefreshListener(Listener listener, int sourceId) {
        super(listener, sourceId);
    }
}
