/*
 * Delivers a loading or playing change from a PlayerState to one Player.EventListener. Type 0
 * reports the value h_2.f0 computes from the state; any other type reports isLoading.
 */
package app.playback;

import com.google.android.exoplayer2.Player;

import listeners.ListenerRegistry;

public final class LoadingAction implements ListenerRegistry.Event {
    public final int type;
    public final PlayerState owner;

    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                ((Player.EventListener) obj).onIsPlayingChanged(com.google.android.exoplayer2.h_2.f0(this.owner));
                return;
            default:
                // Sends the same isLoading value to the deprecated callback and then to the newer
                // one.
                Player.EventListener listener = (Player.EventListener) obj;
                PlayerState playerState = this.owner;
                listener.onLoadingChanged(playerState.isLoading);
                listener.onIsLoadingChanged(playerState.isLoading);
                return;
        }
    }

    public LoadingAction(PlayerState playerState, int type) {
        this.type = type;
        this.owner = playerState;
    }
}
