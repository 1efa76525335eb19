package click;

/** Click callback under the name its bindings use; see callback.ClickHandler. */
public class Click extends callback.ClickHandler {

    public Click(Listener listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface ClickHandler extends Listener {
    }
}
