package callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The pull-to-refresh callback a binding hands to its SwipeRefreshLayout: it passes the refresh on
 * to the binding with the id of the binding expression, as the data-binding compiler's generated
 * callback does. The other refresh-callback names the bindings use extend this class.
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final Listener mListener;

    final int mSourceId;

    public RefreshListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        mListener._internalCallbackOnRefresh(mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId);
    }

    public interface RefreshCallback extends Listener {
    }
}
