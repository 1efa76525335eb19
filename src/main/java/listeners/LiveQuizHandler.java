package listeners;

/** NoArgCallback under the name its bindings use; see callback.LiveQuizHandler. */
public class LiveQuizHandler extends callback.LiveQuizHandler {

    public LiveQuizHandler(Listener listener, int sourceId) {
        super(listener, sourceId);
    }
}
