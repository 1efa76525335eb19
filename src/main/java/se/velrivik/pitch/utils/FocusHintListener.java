/*
 * Switches an EditText's hint with its focus, showing one hint while focus is held and another
 * once it is lost.
 */
package se.velrivik.pitch.utils;

import android.view.View;
import android.widget.EditText;

public final class FocusHintListener implements View.OnFocusChangeListener {
    public final EditText editText;
    public final String hintOnFocus;
    public final String unfocusedHint;

    public FocusHintListener(EditText editText, String hintOnFocus, String unfocusedHint) {
        this.editText = editText;
        this.hintOnFocus = hintOnFocus;
        this.unfocusedHint = unfocusedHint;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The hint is set on the captured editText, not on the view passed in.
        EditText editText = this.editText;
        String hint = this.hintOnFocus;
        String unfocusedHint = this.unfocusedHint;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText, "$this_onFocusChanged");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hint, "$hintOnFocus");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unfocusedHint, "$unfocusedHint");
        // hint starts as the focused text and is replaced only when focus is lost; for example,
        // hasFocus false sets unfocusedHint.
        if (!hasFocus) {
            hint = unfocusedHint;
        }
        editText.setHint(hint);
    }
}
