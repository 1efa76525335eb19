package app.callback;

/** Click callback under the name its bindings use; see callback.ClickHandler. */
public class ClickHandler extends callback.ClickHandler {

    public ClickHandler(Listener listener, int sourceId) {
        super(listener, sourceId);
    }
}
