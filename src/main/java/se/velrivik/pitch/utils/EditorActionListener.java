/*
 * Handles any editor action on an EditText, whatever the actionId. Unless the field's
 * tag_allow_actions tag is Boolean false, it passes the current text to an EditorActionHandler,
 * clears the field if tagged to, and hides the soft keyboard. It always returns false, so the
 * action is reported as not consumed and the framework's default handling still runs.
 */
package se.velrivik.pitch.utils;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import se.velrivik.pitch.kbfc.R;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final EditText editText;
    public final EditorActionHandler listener;

    public EditorActionListener(EditText editText, EditorActionHandler editorActionHandler) {
        this.editText = editText;
        this.listener = editorActionHandler;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        EditText editText = this.editText;
        EditorActionHandler handler = this.listener;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText, "$this_onEditorAction");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(handler, "$listener");
        // The allow flag is read from the captured editText, but the clear flag, the text and the
        // clearing all use the textView argument.
        Object tag = editText.getTag(R.id.tag_allow_actions);
        if (!(tag instanceof Boolean)) {
            tag = null;
        }
        Boolean allowActions = (Boolean) tag;
        // A missing or non-Boolean tag counts as allowed; only an explicit Boolean false blocks
        // the action.
        boolean actionsAllowed = allowActions == null ? true : allowActions.booleanValue();
        if (actionsAllowed) {
            // Clearing needs the tag to equal Boolean.TRUE; an absent tag or any other value keeps
            // the text.
            boolean clearText = kotlin.jvm.internal.Intrinsics.areEqual(textView.getTag(R.id.tag_clear_on_editor_action), Boolean.TRUE);
            CharSequence text = textView.getText();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "view.text");
            handler.onEditorAction(text);
            // The text is cleared only after the handler has already received it.
            if (clearText) {
                textView.setText((CharSequence) null);
            }
            android.view.inputmethod.InputMethodManager keyboard = (android.view.inputmethod.InputMethodManager)
                    textView.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            // getSystemService can return null, in which case the keyboard is left as it is.
            if (keyboard != null) {
                keyboard.hideSoftInputFromWindow(textView.getWindowToken(), 0);
            }
        }
        return false;
    }
}
