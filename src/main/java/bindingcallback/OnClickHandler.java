package bindingcallback;

/** Click callback under the name its bindings use; see callback.ClickHandler. */
public class OnClickHandler extends callback.ClickHandler {

    public OnClickHandler(Listener listener, int sourceId) {
        super(listener, sourceId);
    }
}
