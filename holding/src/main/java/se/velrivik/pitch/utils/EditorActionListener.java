package se.velrivik.pitch.utils;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import se.velrivik.pitch.kbfc.R;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final EditText editText;
    public final ViewBindingsKt.EditorActionHandler listener;

    public EditorActionListener(EditText editText, ViewBindingsKt.EditorActionHandler editorActionHandler) {
        this.editText = editText;
        this.listener = editorActionHandler;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        EditText editText = this.editText;
        ViewBindingsKt.EditorActionHandler handler = this.listener;
        o3.j_2.e(editText, "$this_onEditorAction");
        o3.j_2.e(handler, "$listener");
        Object tag = editText.getTag(R.id.tag_allow_actions);
        // A missing or non-Boolean allow-actions tag counts as allowed.
        if (!(tag instanceof Boolean)) {
            tag = null;
        }
        Boolean allowActions = (Boolean) tag;
        boolean actionsAllowed = allowActions == null ? true : allowActions.booleanValue();
        if (actionsAllowed) {
            // Clearing happens only when the tag is exactly Boolean.TRUE, and only after the
            // presenter has received the text.
            boolean clearText = o3.j_2.a(textView.getTag(R.id.tag_clear_on_editor_action), Boolean.TRUE);
            CharSequence text = textView.getText();
            o3.j_2.d(text, "view.text");
            // The handler must be a go.EditorActionDispatcher or the cast throws.
            go.EditorActionDispatcher dispatcher = (go.EditorActionDispatcher) handler;
            dispatcher.presenter.onEditorAction(dispatcher.item, text);
            if (clearText) {
                textView.setText((CharSequence) null);
            }
            NavigationUtils.hideKeyboard(textView);
        }
        // Returns false even after handling, so the default editor action still runs.
        return false;
    }
}
