package callback;

/** Text callback under the second name its bindings use; see callback.TextChangeHandler. */
public class TextChangeHandler2 extends TextChangeHandler {

    public TextChangeHandler2(Listener listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface Callback2 extends Listener {
    }
}
