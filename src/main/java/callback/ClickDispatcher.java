package callback;

/** Click callback under the name its bindings use; see callback.ClickHandler. */
public class ClickDispatcher extends callback.ClickHandler {

    public ClickDispatcher(Listener listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface ClickHandler extends Listener {
    }
}
