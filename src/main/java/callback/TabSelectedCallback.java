package callback;

import se.velrivik.pitch.utils.DataBindingAdapters;

/**
 * The tab selection callback a binding hands to its TabLayout, as the data-binding compiler
 * generates one: the selected position goes to the binding's _internalCallbackOnTabSelected with
 * the id of the binding expression.
 */
public class TabSelectedCallback implements DataBindingAdapters.OnTabSelectedListener {

    final Listener mListener;

    final int mSourceId;

    public TabSelectedCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTabSelected(int position) {
        mListener._internalCallbackOnTabSelected(mSourceId, position);
    }

    public interface Listener {
        void _internalCallbackOnTabSelected(int sourceId, int position);
    }
}
