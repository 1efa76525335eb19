/*
 * Window callback wrapper that forwards every Window.Callback method to the wrapped callback
 * unchanged and also emits each window focus change on an RxJava subject. Install it in place of a
 * window's callback to observe focus from elsewhere; original hands back the wrapped callback for
 * restoring. Return values from the wrapped callback pass through as they are, so wrapping never
 * changes how events or menus are handled.
 */
package se.velrivik.pitch.utils

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

class WindowCallbackDelegate(private val delegate: Window.Callback) : Window.Callback {
    /**
     * A PublishSubject replays nothing, so subscribers only get focus changes emitted after they
     * subscribe.
     */
    val focusChangeSubject = io.reactivex.subjects.PublishSubject.create<Boolean>()

    /** The wrapped callback, put back when the activity stops. */
    val original: Window.Callback get() = delegate
    /**
     * Both action-mode overloads reach the wrapped callback, including a null result meaning no
     * action mode was started.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?) =
        delegate.onWindowStartingActionMode(callback)

    override fun onActionModeFinished(mode: ActionMode?) {
        delegate.onActionModeFinished(mode)
    }

    override fun dispatchGenericMotionEvent(event: MotionEvent?) =
        delegate.dispatchGenericMotionEvent(event)

    override fun onAttachedToWindow() {
        delegate.onAttachedToWindow()
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent?) =
        delegate.dispatchKeyShortcutEvent(event)

    override fun onCreatePanelView(featureId: Int) = delegate.onCreatePanelView(featureId)

    /**
     * Passes back the wrapped callback's consumed flag, so key and touch dispatch behave as
     * without the wrapper.
     */
    override fun dispatchKeyEvent(event: KeyEvent?) = delegate.dispatchKeyEvent(event)

    override fun onSearchRequested(searchEvent: SearchEvent?) =
        delegate.onSearchRequested(searchEvent)

    override fun onMenuItemSelected(featureId: Int, item: MenuItem) =
        delegate.onMenuItemSelected(featureId, item)

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        delegate.onWindowFocusChanged(hasFocus)
        // Emitted after forwarding, so the wrapped callback always handles the change first;
        // subscribers are notified on the calling thread.
        focusChangeSubject.onNext(hasFocus)
    }

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu) =
        delegate.onPreparePanel(featureId, view, menu)

    override fun onDetachedFromWindow() {
        delegate.onDetachedFromWindow()
    }

    override fun onCreatePanelMenu(featureId: Int, menu: Menu) =
        delegate.onCreatePanelMenu(featureId, menu)

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        delegate.onPanelClosed(featureId, menu)
    }

    override fun onMenuOpened(featureId: Int, menu: Menu) = delegate.onMenuOpened(featureId, menu)

    /**
     * Typed overload forwarded separately so floating action modes keep the wrapped callback's
     * handling.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int) =
        delegate.onWindowStartingActionMode(callback, type)

    override fun onSearchRequested() = delegate.onSearchRequested()

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?) =
        delegate.dispatchPopulateAccessibilityEvent(event)

    override fun onActionModeStarted(mode: ActionMode?) {
        delegate.onActionModeStarted(mode)
    }

    override fun dispatchTouchEvent(event: MotionEvent?) = delegate.dispatchTouchEvent(event)

    override fun onContentChanged() {
        delegate.onContentChanged()
    }

    override fun dispatchTrackballEvent(event: MotionEvent?) = delegate.dispatchTrackballEvent(event)

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
        delegate.onWindowAttributesChanged(attrs)
    }
}
