/*
 * Dispatches one of three player events to a listener, chosen by variant: 0 reports a timeline
 * change from PlayerState.timeline, 1 reports a play-when-ready change from
 * PlayerState.playWhenReady, and any other value reports a media item transition. target holds the
 * PlayerState or MediaItem and index holds the reason passed through with the event.
 */
package app.playback;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import util.ListenerSet;

public final class ListenerInvoker implements ListenerSet.Event {
    public final int variant;

    public final Object target;
    public final int index;

    @Override
    public final void invoke(Object obj0) {
        switch (this.variant) {
            case 0: {
                ((Player.EventListener) obj0).onTimelineChanged(((PlayerState) this.target).timeline, this.index);
                return;
            }
            case 1: {
                ((Player.EventListener) obj0).onPlayWhenReadyChanged(((PlayerState)this.target).playWhenReady, this.index);
                return;
            }
            default: {
                ((Player.EventListener) obj0).onMediaItemTransition((MediaItem) this.target, this.index);
            }
        }
    }

    /**
     * Fixing variant at 2 sends invoke to the default branch, which is the only one that casts
     * target to MediaItem.
     */
    public ListenerInvoker(MediaItem mediaItem, int reason) {
        this.variant = 2;
        this.target = mediaItem;
        this.index = reason;
    }

    /**
     * variant should be 0 or 1 here; any other value takes the default branch, which casts the
     * PlayerState to MediaItem and throws ClassCastException.
     */
    public ListenerInvoker(PlayerState playerState, int timelineChangeReason, int variant) {
        this.variant = variant;
        this.target = playerState;
        this.index = timelineChangeReason;
    }
}
