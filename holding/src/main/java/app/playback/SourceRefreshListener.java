/*
 * Handles a source callback by ignoring both the source and the new timeline and signalling the
 * internal player held in player.d, which must be a j_2 for the cast to succeed.
 */
package app.playback;

public final class SourceRefreshListener
    implements com.google.android.exoplayer2.source.j_2.b_2 {

  public final com.google.android.exoplayer2.q_2 player;

  @Override
  public final void a(
      com.google.android.exoplayer2.source.j_2 source, com.google.android.exoplayer2.y_2 ignored) {
    com.google.android.exoplayer2.j_2 internalPlayer = (com.google.android.exoplayer2.j_2) player.d;
    // posts message 22 to the internal player's handler
    internalPlayer.h.e(22);
  }

  public SourceRefreshListener(com.google.android.exoplayer2.q_2 player) {
    this.player = player;
  }
}
