package callback;

/** Menu callback under the second name its bindings use; see callback.MenuHandler. */
public class MenuListener extends MenuHandler {

    public MenuListener(MenuHandler.MenuListener listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface Listener extends MenuHandler.MenuListener {
    }
}
