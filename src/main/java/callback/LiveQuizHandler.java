package callback;

import actions.NoArgCallback;

/**
 * A NoArgCallback a binding hands out: running it calls the binding back with the id of the
 * binding expression, as the data-binding compiler's generated callback does. The other names the
 * bindings use for it extend this class.
 */
public class LiveQuizHandler implements NoArgCallback {

    final Listener mListener;

    final int mSourceId;

    public LiveQuizHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void run() {
        mListener._internalCallbackInvoke(mSourceId);
    }

    public interface Listener {
        void _internalCallbackInvoke(int sourceId);
    }

    public interface ClickHandler extends Listener {
    }

    public interface QuizCallback extends Listener {
    }
}
