package callback;

/** Click callback under the name its bindings use; see callback.ClickHandler. */
public class CardClickHandler extends callback.ClickHandler {

    public CardClickHandler(Listener listener, int sourceId) {
        super(listener, sourceId);
    }
}
