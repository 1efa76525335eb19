package callback;

import handlers.ActionCallback;

/**
 * The action callback a binding hands to its included bindings, as the data-binding compiler
 * generates one: run() goes to the binding's _internalCallbackOnAction with the id of the binding
 * expression.
 */
public class ActionCallbackHandler implements ActionCallback {

    final Listener mListener;

    final int mSourceId;

    public ActionCallbackHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void run() {
        mListener._internalCallbackOnAction(mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnAction(int sourceId);
    }
}
