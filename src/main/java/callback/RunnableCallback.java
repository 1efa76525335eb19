package callback;

/**
 * The Runnable a binding hands out, as the data-binding compiler generates one: run() goes to the
 * binding's _internalCallbackRun with the id of the binding expression.
 */
public class RunnableCallback implements Runnable {

    final Listener mListener;

    final int mSourceId;

    public RunnableCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void run() {
        mListener._internalCallbackRun(mSourceId);
    }

    public interface Listener {
        void _internalCallbackRun(int sourceId);
    }
}
