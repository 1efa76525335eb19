/*
 * On every global layout of the popup's resize view, measures how far the window's visible frame
 * falls short of the screen height. That difference is passed with the current orientation to the
 * popup's listener. For a 1920-pixel-high screen and a visible frame ending at 1200, the
 * dispatched height is 720.
 */
package ui.popup;

import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardPopup popup;

    public KeyboardLayoutListener(KeyboardPopup keyboardPopup) {
        popup = keyboardPopup;
    }

    @Override
    public final void onGlobalLayout() {
        KeyboardPopup keyboardPopup = popup;
        // Nothing is measured while the popup has no resize view.
        if (keyboardPopup.resizeView != null) {
            Point screenSize = new Point();
            keyboardPopup.activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
            Rect rect = new Rect();
            keyboardPopup.resizeView.getWindowVisibleDisplayFrame(rect);
            // The orientation is read from the activity's current configuration at each layout,
            // not cached.
            int orientation = keyboardPopup.activity.getResources().getConfiguration().orientation;
            // the keyboard covers the part of the screen below the visible frame
            int keyboardHeight = screenSize.y - rect.bottom;
            // Both orientation branches dispatch the same height.
            if (keyboardHeight == 0) {
                // Zero is dispatched as it is, and a negative difference is also passed on
                // unchanged through the other branches.
                keyboardPopup.dispatchKeyboardHeight(0, orientation);
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                keyboardPopup.dispatchKeyboardHeight(keyboardHeight, orientation);
            } else {
                keyboardPopup.dispatchKeyboardHeight(keyboardHeight, orientation);
            }
        }
    }

}
