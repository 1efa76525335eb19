/*
 * Debounces LiveData updates: each change cancels the runnable still pending on the holder's
 * Handler and posts a new DebounceRunnable carrying the latest value after the configured delay.
 * The DebounceHolder owns both the Handler and the pending-runnable slot, and every call reads and
 * replaces that shared slot. As a result, within a burst of changes closer together than the
 * delay, only the runnable for the last value is left to run.
 */
package se.velrivik.pitch.utils;

import android.os.Handler;

import androidx.lifecycle.Observer;

import java.util.concurrent.TimeUnit;

import runnables.DebounceRunnable;

public final class DebounceObserver implements Observer {
    public final long delay;
    public final DebounceHolder owner;
    public final TimeUnit timeUnit;

    @Override
    public final void onChanged(Object t) {
        DebounceHolder debounceHolder = this.owner;
        TimeUnit timeUnit = this.timeUnit;
        long delay = this.delay;
        // These checks fail fast on a null holder or time unit before any runnable is cancelled or
        // posted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(debounceHolder, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeUnit, "$timeUnit");
        // Drop the pending value and post the latest one after the delay
        Runnable runnable = debounceHolder.runnable;
        if (runnable != null) {
            debounceHolder.handler.removeCallbacks(runnable);
        }
        DebounceRunnable next = new DebounceRunnable(debounceHolder, t);
        // Storing the new runnable before posting it lets the next change find it and cancel it.
        debounceHolder.runnable = next;
        Handler handler = debounceHolder.handler;
        kotlin.jvm.internal.Intrinsics.checkNotNull(next);
        // delay is converted through timeUnit: delay 300 with MILLISECONDS posts after 300 ms, and
        // delay 2 with SECONDS posts after 2000 ms.
        handler.postDelayed(next, timeUnit.toMillis(delay));
    }

    public DebounceObserver(DebounceHolder debounceHolder, TimeUnit timeUnit, long delay) {
        this.owner = debounceHolder;
        this.timeUnit = timeUnit;
        this.delay = delay;
    }
}
