/*
 * Hides the main activity's chat bubble with a stored flag when run, but only if a stored Integer
 * is non-null; the Integer's value is never read beyond that test.
 */
package app.ui.handlers;

import kotlin.jvm.internal.Intrinsics;

import se.velrivik.pitch.ui.activity.MainActivity;

public final class MainActivityRunnable implements Runnable {
    public final MainActivity activity;
    public final boolean flag;
    public final Integer value;

    public MainActivityRunnable(Integer value, MainActivity mainActivity, boolean flag) {
        this.value = value;
        this.activity = mainActivity;
        this.flag = flag;
    }

    @Override
    public final void run() {
        Integer value = this.value;
        MainActivity activity = this.activity;
        boolean flag = this.flag;
        // Throws if the activity is null, even when a null value would skip the hide call.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (value != null) {
            activity.hideChatBubble(flag);
        }
    }
}
