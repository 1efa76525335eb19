package callback;

import android.view.MotionEvent;

import se.velrivik.pitch.utils.OnPagerTouchListener;

/**
 * The touch callback a binding hands to its views, as the data-binding compiler generates one:
 * the event goes to the binding's _internalCallbackOnTouch with the id of the binding expression.
 */
public class TouchDispatcher implements OnPagerTouchListener {

    final TouchHandler mListener;

    final int mSourceId;

    public TouchDispatcher(TouchHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTouch(MotionEvent event) {
        mListener._internalCallbackOnTouch(mSourceId, event);
    }

    public interface TouchHandler {
        void _internalCallbackOnTouch(int sourceId, MotionEvent event);
    }
}
