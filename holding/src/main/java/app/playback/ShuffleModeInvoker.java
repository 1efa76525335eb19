/*
 * Captures a shuffle-mode flag and reports it to each player listener it is invoked with as a
 * shuffle-mode change.
 */
package app.playback;

import com.google.android.exoplayer2.Player;

import util.ListenerSet;

public final class ShuffleModeInvoker implements ListenerSet.Event {
    public final boolean shuffleModeEnabled;

    @Override
    public final void invoke( Object obj0) {
        ((Player.EventListener) obj0).onShuffleModeEnabledChanged(this.shuffleModeEnabled);
    }

    public ShuffleModeInvoker( boolean shuffleModeEnabled) {
        this.shuffleModeEnabled = shuffleModeEnabled;
    }
}
