/*
 * Dialog click listener whose onClick ignores both the dialog and the button pressed; it holds no
 * state, so one shared INSTANCE serves every caller.
 */
package se.velrivik.pitch.ui.fragment.shop;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
