package callback;

/** Click callback under the name its bindings use; see callback.ClickHandler. */
public class ClickCallback extends callback.ClickHandler {

    public ClickCallback(ClickHandler.Listener listener, int sourceId) {
        super(listener, sourceId);
    }

    /** The listener under this class's name, so Kotlin bindings can name it as ClickCallback.Listener. */
    public interface Listener extends ClickHandler.Listener {
    }
}
