/*
 * Carries one int and passes it to whatever it is handed: invoke reports it to a player listener
 * as a repeat-mode change, and accept passes it to method d of the given object. Every constructor
 * branch stores the value the same way, so variant is only recorded and never changes behavior.
 */
package app.playback;

import com.google.android.exoplayer2.Player;

import support.Callback;
import util.Consumer;
import util.ListenerSet;

public final class RepeatModeInvoker implements ListenerSet.Event, Consumer, Callback {
    public final int variant;
    public final int value;

    @Override
    public final void invoke(final Object obj) {
        ((Player.EventListener) obj).onRepeatModeChanged(this.value);
    }

    @Override
    public final void accept(final Object o) {
        ((com.google.android.exoplayer2.drm.c_2.a_2) o).d(this.value);
    }

    public RepeatModeInvoker(final int value, final int variant) {
        this.variant = variant;
        // Every branch, including the default, makes the same assignment.
        switch (this.variant) {
            default: {
                this.value = value;
                break;
            }
            case 1: {
                this.value = value;
                break;
            }
            case 2: {
                this.value = value;
                break;
            }
        }
    }
}
