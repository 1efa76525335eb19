package go;

/**
 * A Runnable a binding hands out (for example to run when a list is scrolled to its end): it runs
 * the binding's callback with the id of the binding expression, as the data-binding compiler's
 * generated callback does. The other names the bindings use for it extend this class.
 */
public class CallbackRunnableImpl implements Runnable {

    final ScrollCallback mListener;

    final int mSourceId;

    public CallbackRunnableImpl(ScrollCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void run() {
        mListener._internalCallbackRun(mSourceId);
    }

    public interface ScrollCallback {
        void _internalCallbackRun(int sourceId);
    }
}
