/*
 * Delivers part of a PlayerState to one Player.EventListener. Type 0 sends playbackParameters; any
 * other type sends playWhenReady and playbackState together through the deprecated
 * onPlayerStateChanged.
 */
package app.playback;

import com.google.android.exoplayer2.Player;

import listeners.ListenerRegistry;

public final class PlaybackStateAction implements ListenerRegistry.Event {
    public final PlayerState owner;
    public final int type;

    /**
     * The owner's fields are read only when invoke runs, so each listener sees them as they are at
     * that moment.
     */
    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                ((Player.EventListener) obj).onPlaybackParametersChanged(this.owner.playbackParameters);
                return;
            default:
                Player.EventListener listener = (Player.EventListener) obj;
                PlayerState playerState = this.owner;
                listener.onPlayerStateChanged(playerState.playWhenReady, playerState.playbackState);
                return;
        }
    }

    public PlaybackStateAction(PlayerState playerState, int type) {
        this.type = type;
        this.owner = playerState;
    }
}
