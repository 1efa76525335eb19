package app.callback;

/** Runnable callback under the name its bindings use; see go.CallbackRunnableImpl. */
public class CallbackRunnableImpl extends go.CallbackRunnableImpl {

    public CallbackRunnableImpl(ScrollCallback listener, int sourceId) {
        super(listener, sourceId);
    }
}
