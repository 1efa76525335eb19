package app.callbacks;

/** NoArgCallback under the name its bindings use; see callback.LiveQuizHandler. */
public class RenroVelHandler extends callback.LiveQuizHandler {

    public RenroVelHandler(Listener listener, int sourceId) {
        super(listener, sourceId);
    }
}
