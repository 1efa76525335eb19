package app.main;

import se.velrivik.pitch.ui.activity.MainActivity;

/**
 * Posted by app.db.CallbackRunnable (kind 6) 1500 ms after the chat bubble's message was hidden:
 * takes the whole bubble away (hideChatBubble(false) also drops the other pending bubble timers).
 */
public final class MainActivityRunnable implements Runnable {
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.hideChatBubble(false);
    }
}
