package app.onboarding2;

import android.content.DialogInterface;

/**
 * Holds no state, so one shared INSTANCE serves every dialog. A click changes nothing.
 */
public final class EmptyClickListener implements DialogInterface.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // No action is taken: the neutral button only closes the dialog.
    }
}
