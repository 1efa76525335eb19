/*
 * Receives the keyboard height in pixels and the current orientation each time KeyboardPopup
 * dispatches them.
 */
package ui.popup;

public interface KeyboardHeightListener {
  void onKeyboardHeightChanged(int heightPx, int orientation);
}
