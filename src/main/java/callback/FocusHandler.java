package callback;

import android.view.View;

/**
 * The focus callback a binding hands to its views, as the data-binding compiler generates one:
 * the change goes to the binding's _internalCallbackOnFocusChange with the id of the binding
 * expression.
 */
public class FocusHandler implements View.OnFocusChangeListener {

    final Listener mListener;

    final int mSourceId;

    public FocusHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        mListener._internalCallbackOnFocusChange(mSourceId, view, hasFocus);
    }

    public interface Listener {
        void _internalCallbackOnFocusChange(int sourceId, View view, boolean hasFocus);
    }
}
