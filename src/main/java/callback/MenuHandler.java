package callback;

import android.view.MenuItem;

import se.velrivik.pitch.utils.MenuClickCallback;

/**
 * The menu callback a binding hands to its toolbar, as the data-binding compiler generates one:
 * the clicked item goes to the binding's _internalCallbackOnMenuItemClick with the id of the
 * binding expression.
 */
public class MenuHandler implements MenuClickCallback {

    final MenuListener mListener;

    final int mSourceId;

    public MenuHandler(MenuListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onMenuItemClick(MenuItem item) {
        mListener._internalCallbackOnMenuItemClick(mSourceId, item);
    }

    public interface MenuListener {
        void _internalCallbackOnMenuItemClick(int sourceId, MenuItem item);
    }
}
