package callback;

import se.velrivik.pitch.utils.PageSelectedListener;
import se.velrivik.pitch.utils.TabSelectionListener;

/**
 * The page/tab selection callback a binding hands to its pagers and tab layouts, as the
 * data-binding compiler generates one: the selected position goes to the binding's
 * _internalCallbackDispatch with the id of the binding expression.
 */
public class PageDispatcher implements PageSelectedListener, TabSelectionListener {

    final PageHandler mListener;

    final int mSourceId;

    public PageDispatcher(PageHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void dispatch(int position) {
        mListener._internalCallbackDispatch(mSourceId, position);
    }

    public interface PageHandler {
        void _internalCallbackDispatch(int sourceId, int position);
    }
}
