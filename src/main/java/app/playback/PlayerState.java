/*
 * A snapshot of player state, held in mostly final fields and changed by copying. createInitial
 * builds the starting state, and each with method returns a new instance with one group of fields
 * replaced and every other field carried over. The three buffered and content position fields are
 * volatile rather than final, so they can be updated in place, and each copy takes whatever values
 * they hold at that moment. Callers must keep the returned instance, since no with method changes
 * the receiver.
 */
package app.playback;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.List;

public final class PlayerState {

  /**
   * Final fields change only by building a new instance through the constructor.
   */
  public final com.google.android.exoplayer2.Timeline timeline;
  public final com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriodId;
  public final long requestedContentPositionUs;
  public final long positionUs;
  public final int playbackState;
  public final ExoPlaybackException playbackError;
  public final boolean isLoading;
  public final com.google.android.exoplayer2.source.TrackGroupArray trackGroups;
  public final com.google.android.exoplayer2.trackselection.TrackSelectorResult trackSelectorResult;
  public final List<com.google.android.exoplayer2.metadata.Metadata> metadata;
  public final com.google.android.exoplayer2.source.MediaSource.MediaPeriodId loadingMediaPeriodId;
  public final boolean playWhenReady;
  public final int repeatMode;
  public final PlaybackParameters playbackParameters;
  public final boolean shuffleModeEnabled;
  public final boolean sleepingForOffload;

  /**
   * Unlike the rest, these can be written after construction; volatile makes a write on one thread
   * visible to readers on others without locking.
   */
  public volatile long bufferedPositionUs;
  public volatile long totalBufferedDurationUs;
  public volatile long contentPositionUs;

  /**
   * Takes all 19 values in an order that differs from the field declarations, with the three
   * volatile positions placed before shuffleModeEnabled and sleepingForOffload. createInitial and
   * the seven with methods each pass every value by position, so adding a field means updating all
   * eight call sites, and two adjacent long or boolean arguments swapped by mistake still compile.
   */
  public PlayerState(
      com.google.android.exoplayer2.Timeline timeline,
      com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriodId,
      long requestedContentPositionUs,
      long positionUs,
      int playbackState,
      ExoPlaybackException playbackError,
      boolean isLoading,
      com.google.android.exoplayer2.source.TrackGroupArray trackGroups,
      com.google.android.exoplayer2.trackselection.TrackSelectorResult trackSelectorResult,
      List<com.google.android.exoplayer2.metadata.Metadata> metadata,
      com.google.android.exoplayer2.source.MediaSource.MediaPeriodId loadingMediaPeriodId,
      boolean playWhenReady,
      int repeatMode,
      PlaybackParameters playbackParameters,
      long bufferedPositionUs,
      long totalBufferedDurationUs,
      long contentPositionUs,
      boolean shuffleModeEnabled,
      boolean sleepingForOffload) {
    this.timeline = timeline;
    this.mediaPeriodId = mediaPeriodId;
    this.requestedContentPositionUs = requestedContentPositionUs;
    this.positionUs = positionUs;
    this.playbackState = playbackState;
    this.playbackError = playbackError;
    this.isLoading = isLoading;
    this.trackGroups = trackGroups;
    this.trackSelectorResult = trackSelectorResult;
    this.metadata = metadata;
    this.loadingMediaPeriodId = loadingMediaPeriodId;
    this.playWhenReady = playWhenReady;
    this.repeatMode = repeatMode;
    this.playbackParameters = playbackParameters;
    this.bufferedPositionUs = bufferedPositionUs;
    this.totalBufferedDurationUs = totalBufferedDurationUs;
    this.contentPositionUs = contentPositionUs;
    this.shuffleModeEnabled = shuffleModeEnabled;
    this.sleepingForOffload = sleepingForOffload;
  }

  /**
   * Starting state uses Timeline.EMPTY as the timeline, INITIAL_PERIOD_ID for both the playing and the
   * loading period, playback state 1, no error, and zero positions.
   */
  public static PlayerState createInitial(com.google.android.exoplayer2.trackselection.TrackSelectorResult trackSelectorResult) {
    // requestedContentPositionUs starts at Long.MIN_VALUE + 1 rather than zero; track groups and
    // metadata start empty, speed and pitch at DEFAULT, and all flags false.
    return new PlayerState(
        com.google.android.exoplayer2.Timeline.EMPTY,
        INITIAL_PERIOD_ID,
        /* requestedContentPositionUs= */ -9223372036854775807L,
        /* positionUs= */ 0,
        /* playbackState= */ 1,
        null,
        /* isLoading= */ false,
        com.google.android.exoplayer2.source.TrackGroupArray.EMPTY,
        trackSelectorResult,
        (List) com.google.common.collect.ImmutableList.of(),
        INITIAL_PERIOD_ID,
        /* playWhenReady= */ false,
        /* repeatMode= */ 0,
        PlaybackParameters.DEFAULT,
        /* bufferedPositionUs= */ 0,
        /* totalBufferedDurationUs= */ 0,
        /* contentPositionUs= */ 0,
        /* shuffleModeEnabled= */ false,
        /* sleepingForOffload= */ false);
  }

  /**
   * Replaces only the loading period; the playing mediaPeriodId is kept.
   */
  public PlayerState withPeriodId(com.google.android.exoplayer2.source.MediaSource.MediaPeriodId loadingMediaPeriodId) {
    return new PlayerState(
        timeline,
        mediaPeriodId,
        requestedContentPositionUs,
        positionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        metadata,
        loadingMediaPeriodId,
        playWhenReady,
        repeatMode,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        contentPositionUs,
        shuffleModeEnabled,
        sleepingForOffload);
  }

  /**
   * Replaces the playing period, three positions, the total buffered duration, tracks and
   * metadata, but keeps loadingMediaPeriodId and bufferedPositionUs. The parameter order differs
   * from the constructor's, with contentPositionUs second, so the four adjacent long values are
   * easy to swap unnoticed.
   */
  public PlayerState withUpdatedPosition(
      com.google.android.exoplayer2.source.MediaSource.MediaPeriodId mediaPeriodId,
      long contentPositionUs,
      long requestedContentPositionUs,
      long positionUs,
      long totalBufferedDurationUs,
      com.google.android.exoplayer2.source.TrackGroupArray trackGroups,
      com.google.android.exoplayer2.trackselection.TrackSelectorResult trackSelectorResult,
      List<com.google.android.exoplayer2.metadata.Metadata> metadata) {
    return new PlayerState(
        timeline,
        mediaPeriodId,
        requestedContentPositionUs,
        positionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        metadata,
        loadingMediaPeriodId,
        playWhenReady,
        repeatMode,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        contentPositionUs,
        shuffleModeEnabled,
        sleepingForOffload);
  }

  public PlayerState withShuffleModeEnabled(boolean shuffleModeEnabled) {
    return new PlayerState(
        timeline,
        mediaPeriodId,
        requestedContentPositionUs,
        positionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        metadata,
        loadingMediaPeriodId,
        playWhenReady,
        repeatMode,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        contentPositionUs,
        shuffleModeEnabled,
        sleepingForOffload);
  }

  /**
   * Replaces repeatMode along with playWhenReady; pass the current repeatMode to keep it
   * unchanged.
   */
  public PlayerState withPlayWhenReady(boolean playWhenReady, int repeatMode) {
    return new PlayerState(
        timeline,
        mediaPeriodId,
        requestedContentPositionUs,
        positionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        metadata,
        loadingMediaPeriodId,
        playWhenReady,
        repeatMode,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        contentPositionUs,
        shuffleModeEnabled,
        sleepingForOffload);
  }

  /**
   * Stores the error as given and leaves playbackState unchanged; passing null clears an earlier
   * error.
   */
  public PlayerState withPlaybackError(ExoPlaybackException playbackError) {
    return new PlayerState(
        timeline,
        mediaPeriodId,
        requestedContentPositionUs,
        positionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        metadata,
        loadingMediaPeriodId,
        playWhenReady,
        repeatMode,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        contentPositionUs,
        shuffleModeEnabled,
        sleepingForOffload);
  }

  /**
   * Only the state number changes; the error and all positions carry over.
   */
  public PlayerState withPlaybackState(int playbackState) {
    return new PlayerState(
        timeline,
        mediaPeriodId,
        requestedContentPositionUs,
        positionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        metadata,
        loadingMediaPeriodId,
        playWhenReady,
        repeatMode,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        contentPositionUs,
        shuffleModeEnabled,
        sleepingForOffload);
  }

  /**
   * Swaps the timeline only; both period ids and all positions are kept as they are.
   */
  public PlayerState withTimeline(com.google.android.exoplayer2.Timeline timeline) {
    return new PlayerState(
        timeline,
        mediaPeriodId,
        requestedContentPositionUs,
        positionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        metadata,
        loadingMediaPeriodId,
        playWhenReady,
        repeatMode,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        contentPositionUs,
        shuffleModeEnabled,
        sleepingForOffload);
  }

  /**
   * Its uid is a fresh Object that matches no other object. As the class's only static initializer
   * it is set before createInitial can run, even though it is declared last.
   */
  public static final com.google.android.exoplayer2.source.MediaSource.MediaPeriodId INITIAL_PERIOD_ID =
      new com.google.android.exoplayer2.source.MediaSource.MediaPeriodId(new Object());
}
