/*
 * Reports the soft keyboard's height using a popup window that cannot be seen. The popup is zero
 * pixels wide and full height, and resizes around the keyboard. Its layout listener measures how
 * much of the screen is covered and sends the result through dispatchKeyboardHeight to the current
 * listener. The expected order is to construct the popup, set listener, call showIfAttached once
 * the activity's root has a window token, and finally call clearAndDismiss.
 */
package ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import se.velrivik.pitch.kbfc.R;

/**
 * PopupWindow to notify keyboard size.
 */
public class KeyboardPopup extends PopupWindow {

  public final View resizeView;
  public final View rootview;
  public final Activity activity;

  public KeyboardHeightListener listener;

  public KeyboardPopup(Activity activity) {

    super(activity);
    this.activity = activity;

    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    // Inflated without a parent, so it becomes the popup's own content, which the layout listener
    // measures.
    resizeView = inflater.inflate(R.layout.popupwindow, null, false);
    setContentView(resizeView);

    // Adjust-resize makes the popup's window shrink when the keyboard opens, which is what changes
    // its visible frame.
    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

    // Find the root of the main View
    rootview = activity.findViewById(android.R.id.content);

    // Zero width keeps the popup invisible, while full height lets its frame show where the
    // keyboard begins.
    setWidth(0);
    setHeight(WindowManager.LayoutParams.MATCH_PARENT);

    resizeView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
  }

  /**
   * Returns quietly when already showing or when the root view has no window token yet, so callers
   * must try again later.
   */
  public void showIfAttached() {
    if (isShowing()) {
      return;
    }

    if (rootview.getWindowToken() == null) {
      // Activity is not ready.
      return;
    }

    // A transparent background is set before the popup is shown at the top-left of the root.
    setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    showAtLocation(rootview, Gravity.NO_GRAVITY, 0, 0);
  }

  public void clearAndDismiss() {
    // The listener is cleared before dismissing, so layouts during teardown dispatch nothing.
    listener = null;
    dismiss();
  }

  public final void dispatchKeyboardHeight(int keyboardHeight, int orientation) {
    // The listener is read once, so it cannot change between the null check and the call.
    KeyboardHeightListener current = listener;
    if (current != null) {
      current.onKeyboardHeightChanged(keyboardHeight, orientation);
    }
  }

}
