package callback;

/** Click callback under the name its bindings use; see callback.ClickHandler. */
public class OnClick extends callback.ClickHandler {

    public OnClick(Listener listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface ClickHandler extends Listener {
    }
}
