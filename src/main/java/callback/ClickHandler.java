package callback;

import android.view.View;

/**
 * The click callback a binding hands to its views: it passes the click on to the binding with the
 * id of the view's binding expression, as the data-binding compiler's generated callback does.
 * The other click-callback names the bindings use extend this class.
 */
public class ClickHandler implements View.OnClickListener {

    final Listener mListener;

    final int mSourceId;

    public ClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    public interface ClickListener extends Listener {
    }

    public interface ClickCallback extends Listener {
    }

    public interface Callback extends Listener {
    }

    public interface CardClickListener extends Listener {
        /** A carousel's selected page; bindings that bind none keep this default. */
        default void _internalCallbackOnPageSelected(int sourceId, int position) {
        }
    }
}
