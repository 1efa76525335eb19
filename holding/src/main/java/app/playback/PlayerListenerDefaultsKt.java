/*
 * Collects no-op default bodies for Player.EventListener callbacks as static methods that take the
 * listener first, then the callback's arguments. Each body is empty, so a callback routed here
 * drops its event and reads nothing, not even the listener. Five entries are marked deprecated,
 * and onPositionDiscontinuity appears twice, told apart by argument count.
 */
package app.playback;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import java.util.List;

import selection.TrackSelectionList;
import source.TrackGroupList;

/**
 * Empty default bodies of the player event callbacks.
 */
public final class PlayerListenerDefaultsKt {
    public static void onAvailableCommandsChanged(Player.EventListener listener, Player.b_2 commands) {
    }

    public static void onEvents(Player.EventListener listener, Player player, Player.d_2 events) {
    }

    /**
     * LoadingAction calls onLoadingChanged and then this callback with the same value; the
     * defaults ignore both.
     */
    public static void onIsLoadingChanged(Player.EventListener listener, boolean isLoading) {
    }

    public static void onIsPlayingChanged(Player.EventListener listener, boolean isPlaying) {
    }

    public static void onMediaItemTransition(Player.EventListener listener,
            com.google.android.exoplayer2.m_2 mediaItem, int reason) {
    }

    public static void onMediaMetadataChanged(Player.EventListener listener,
            com.google.android.exoplayer2.n_2 mediaMetadata) {
    }

    public static void onPlayWhenReadyChanged(Player.EventListener listener, boolean playWhenReady, int reason) {
    }

    public static void onPlaybackParametersChanged(Player.EventListener listener,
            PlaybackParameters playbackParameters) {
    }

    public static void onPlaybackStateChanged(Player.EventListener listener, int playbackState) {
    }

    public static void onPlaybackSuppressionReasonChanged(Player.EventListener listener, int suppressionReason) {
    }

    public static void onPlayerError(Player.EventListener listener, PlaybackException error) {
    }

    public static void onPlayerErrorChanged(Player.EventListener listener, PlaybackException error) {
    }

    /**
     * Four-argument form. DiscontinuityAction calls the deprecated two-argument form first and
     * this one second, with the same reason.
     */
    public static void onPositionDiscontinuity(Player.EventListener listener, Player.PositionInfo oldPosition,
            Player.PositionInfo newPosition, int reason) {
    }

    public static void onRepeatModeChanged(Player.EventListener listener, int repeatMode) {
    }

    /**
     * SeekProcessedAction's invoke calls this callback, and the default ignores it.
     */
    @Deprecated
    public static void onSeekProcessed(Player.EventListener listener) {
    }

    public static void onShuffleModeEnabledChanged(Player.EventListener listener, boolean shuffleModeEnabled) {
    }

    public static void onTimelineChanged(Player.EventListener listener, com.google.android.exoplayer2.y_2 timeline,
            int reason) {
    }

    public static void onTracksChanged(Player.EventListener listener, TrackGroupList trackGroups,
            TrackSelectionList trackSelections) {
    }

    @Deprecated
    public static void onLoadingChanged(Player.EventListener listener, boolean isLoading) {
    }

    /**
     * A non-zero PlaybackStateAction sends playWhenReady and playbackState here; neither is
     * range-checked or stored.
     */
    @Deprecated
    public static void onPlayerStateChanged(Player.EventListener listener, boolean playWhenReady, int playbackState) {
    }

    @Deprecated
    public static void onPositionDiscontinuity(Player.EventListener listener, int reason) {
    }

    /**
     * PlayerStateAction passes its metadata list here. A null or empty list is accepted because it
     * is never read.
     */
    @Deprecated
    public static void onStaticMetadataChanged(Player.EventListener listener, List staticMetadata) {
    }
}
