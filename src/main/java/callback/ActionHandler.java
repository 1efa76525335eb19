package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The no-argument callback a binding hands out as a Kotlin function, as the data-binding compiler
 * generates one: a call goes to the binding's _internalCallbackInvoke with the id of the binding
 * expression.
 */
public class ActionHandler implements Function0<Unit> {

    final Listener mListener;

    final int mSourceId;

    public ActionHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public Unit invoke() {
        mListener._internalCallbackInvoke(mSourceId);
        return Unit.INSTANCE;
    }

    public interface Listener {
        void _internalCallbackInvoke(int sourceId);
    }
}
