package callback;

/** Click callback under the name its bindings use; see callback.ClickHandler. */
public class OnClickListener extends callback.ClickHandler {

    public OnClickListener(Listener listener, int sourceId) {
        super(listener, sourceId);
    }
}
