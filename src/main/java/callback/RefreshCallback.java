package callback;

/** Refresh callback under the name its bindings use; see callback.RefreshListener. */
public class RefreshCallback extends RefreshListener {

    public RefreshCallback(Listener listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface Listener extends RefreshListener.Listener {
    }
}
