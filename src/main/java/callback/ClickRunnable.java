package callback;

/** Click callback under the name its bindings use; see callback.ClickHandler. */
public class ClickRunnable extends callback.ClickHandler {

    public ClickRunnable(Listener listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface ClickHandler extends Listener {
    }
}
