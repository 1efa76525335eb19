/*
 * An immutable speed and pitch pair, both checked for positivity at construction, whose equality
 * and hashing use those two values only.
 */
package app.playback;

public final class PlaybackParameters {

  /** A default {@link PlaybackParameters}, with a speed and pitch of 1. */
  public static final PlaybackParameters DEFAULT = new PlaybackParameters(/* speed= */ 1f, /* pitch= */ 1f);

  public final float speed;

  public final float pitch;
  /**
   * Speed times 1000, rounded: speed 1.25 gives 1250, and 0.0004 gives 0. It is left out of equals
   * and hashCode, but it is derived from speed, so equal objects agree on it.
   */
  public final int speedMillis;

  /**
   * Both values are passed to Assertions.checkArgument as positivity conditions before they are stored.
   */
  public PlaybackParameters(float speed, float pitch) {
    com.google.android.exoplayer2.util.Assertions.checkArgument(speed > 0);
    com.google.android.exoplayer2.util.Assertions.checkArgument(pitch > 0);
    this.speed = speed;
    this.pitch = pitch;
    speedMillis = Math.round(speed * 1000f);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    PlaybackParameters other = (PlaybackParameters) obj;
    // Compares with ==, which agrees with the raw-bit hash for any nonzero, non-NaN float.
    return this.speed == other.speed && this.pitch == other.pitch;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + Float.floatToRawIntBits(speed);
    result = 31 * result + Float.floatToRawIntBits(pitch);
    return result;
  }

  @Override
  public String toString() {
    return com.google.android.exoplayer2.util.Util.formatInvariant("PlaybackParameters(speed=%.2f, pitch=%.2f)", speed, pitch);
  }
}
