package callback;

/** Selection callback under the name its bindings use for tab layouts; see callback.PageDispatcher. */
public class TabSelectionHandler extends PageDispatcher {

    public TabSelectionHandler(PageHandler listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface Callback extends PageHandler {
    }
}
