/*
 * Collects no-op default bodies for Player.Listener callbacks as static methods. Each takes the
 * listener first, then that callback's own arguments. Every body is empty: nothing is read, stored
 * or returned, and the listener itself is never called, so a callback forwarded here simply drops
 * its event. There is no shared state and no required call order.
 */
package app.playback;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import java.util.List;

import device.DeviceDetails;
import metadata.MetadataBundle;
import selection.TrackSelectionList;
import source.TrackGroupList;
import video.VideoDimensions;

/**
 * Empty default bodies of the player listener callbacks.
 */
public final class AnalyticsListenerDefaultsKt {
    /**
     * Neither listener nor commands is read, so either may be null without failure.
     */
    public static void onAvailableCommandsChanged(Player.Listener listener, Player.b_2 commands) {
    }

    public static void onCues(Player.Listener listener, List cues) {
    }

    public static void onDeviceInfoChanged(Player.Listener listener, DeviceDetails deviceInfo) {
    }

    public static void onDeviceVolumeChanged(Player.Listener listener, int volume, boolean muted) {
    }

    /**
     * Receives both the player and the events set, and drops the event whatever events contains.
     */
    public static void onEvents(Player.Listener listener, Player player, Player.d_2 events) {
    }

    public static void onIsLoadingChanged(Player.Listener listener, boolean isLoading) {
    }

    public static void onMediaItemTransition(Player.Listener listener, com.google.android.exoplayer2.m_2 mediaItem,
            int reason) {
    }

    public static void onMediaMetadataChanged(Player.Listener listener,
            com.google.android.exoplayer2.n_2 mediaMetadata) {
    }

    public static void onPlayWhenReadyChanged(Player.Listener listener, boolean playWhenReady, int reason) {
    }

    public static void onPlaybackParametersChanged(Player.Listener listener, PlaybackParameters playbackParameters) {
    }

    /**
     * onPlayerError and onPlayerErrorChanged below take the same PlaybackException type, and both
     * discard it, so a null error is accepted.
     */
    public static void onPlayerError(Player.Listener listener, PlaybackException error) {
    }

    /**
     * No range check is made on reason; any int, including a negative one, returns at once along
     * with both positions.
     */
    public static void onPositionDiscontinuity(Player.Listener listener, Player.PositionInfo oldPosition,
            Player.PositionInfo newPosition, int reason) {
    }

    public static void onRenderedFirstFrame(Player.Listener listener) {
    }

    public static void onRepeatModeChanged(Player.Listener listener, int repeatMode) {
    }

    public static void onShuffleModeEnabledChanged(Player.Listener listener, boolean shuffleModeEnabled) {
    }

    public static void onSkipSilenceEnabledChanged(Player.Listener listener, boolean skipSilenceEnabled) {
    }

    public static void onSurfaceSizeChanged(Player.Listener listener, int width, int height) {
    }

    public static void onTracksChanged(Player.Listener listener, TrackGroupList trackGroups,
            TrackSelectionList trackSelections) {
    }

    public static void onVideoSizeChanged(Player.Listener listener, VideoDimensions videoSize) {
    }

    public static void onPlaybackSuppressionReasonChanged(Player.Listener listener, int suppressionReason) {
    }

    public static void onPlayerErrorChanged(Player.Listener listener, PlaybackException error) {
    }

    /**
     * Neither timeline nor reason is inspected, so an empty timeline and an unknown reason code
     * behave like any other.
     */
    public static void onTimelineChanged(Player.Listener listener, com.google.android.exoplayer2.y_2 timeline,
            int reason) {
    }

    public static void onMetadata(Player.Listener listener, MetadataBundle metadata) {
    }

    public static void onIsPlayingChanged(Player.Listener listener, boolean isPlaying) {
    }

    public static void onPlaybackStateChanged(Player.Listener listener, int playbackState) {
    }
}
