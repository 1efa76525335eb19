/*
 * Delivers one PlayerState field to a Player.EventListener, chosen by type. Type 0 sends
 * playbackState to onPlaybackStateChanged; any other value sends metadata to the deprecated
 * onStaticMetadataChanged. Fields are read when invoke runs.
 */
package app.playback;

import com.google.android.exoplayer2.Player;

import listeners.ListenerRegistry;

public final class PlayerStateAction implements ListenerRegistry.Event {
    public final PlayerState owner;
    public final int type;

    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                ((Player.EventListener) obj).onPlaybackStateChanged(this.owner.playbackState);
                return;
            default:
                ((Player.EventListener) obj).onStaticMetadataChanged(this.owner.metadata);
                return;
        }
    }

    public PlayerStateAction(PlayerState playerState, int type) {
        this.type = type;
        this.owner = playerState;
    }
}
