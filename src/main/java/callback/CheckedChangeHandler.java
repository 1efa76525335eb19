package callback;

import se.velrivik.pitch.utils.CheckedChangeCallback;

/**
 * The checked-change callback a binding hands to its compound buttons, as the data-binding
 * compiler generates one: the new state goes to the binding's _internalCallbackOnCheckedChanged
 * with the id of the binding expression.
 */
public class CheckedChangeHandler implements CheckedChangeCallback {

    final Listener mListener;

    final int mSourceId;

    public CheckedChangeHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        mListener._internalCallbackOnCheckedChanged(mSourceId, isChecked);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId, boolean isChecked);
    }
}
