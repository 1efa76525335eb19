package callback;

/** Click callback under the name its bindings use; see callback.ClickHandler. */
public class ClickCallback extends callback.ClickHandler {

    public ClickCallback(Listener listener, int sourceId) {
        super(listener, sourceId);
    }
}
