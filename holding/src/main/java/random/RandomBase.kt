package random

import java.io.Serializable

/**
 * A source of random values of several types.
 */
public abstract class RandomBase {
  /**
   * Returns a random [Int] number composed of the [bitCount] lowest-order bits of the random data;
   * the remaining higher-order bits are zeros.
   */
  public abstract fun nextBits(bitCount: Int): Int

  /** Returns a random [Int] value. */
  public abstract fun nextInt(): Int

  /** Returns a random [Long] value. */
  public abstract fun nextLong(): Long

  /**
   * Returns a random [Long] value falling into specified range [from]..[until]-1.
   *
   * Throws [IllegalArgumentException] when `until <= from`.
   */
  public open fun nextLong(from: Long, until: Long): Long {
    if (until > from) {
      val difference = until - from
      // The difference overflows to a negative value when the range spans more than Long.MAX_VALUE
      // values, for example from = -1 and until = Long.MAX_VALUE.
      if (difference > 0L) {
        val random: Long
        // -d and d isolates the lowest set bit, which equals d only for powers of two. For
        // example, 8 and -8 = 8.
        if ((-difference and difference) == difference) {
          // Power of two: take only as many bits as the range needs
          val fromInt = difference.toInt()
          val fromTopInt = (difference ushr 32).toInt()
          random = if (fromInt != 0) {
            // For difference 8, 31 - 28 = 3 bits are taken, giving 0..7.
            nextBits(31 - fromInt.countLeadingZeroBits()).toLong() and 0xffffffffL
          } else if (fromTopInt != 1) {
            (nextBits(31 - fromTopInt.countLeadingZeroBits()).toLong() shl 32) + (nextInt().toLong() and 0xffffffffL)
          } else {
            // fromTopInt == 1 means difference is 2^32, so all 32 bits of nextInt are read as
            // unsigned.
            nextInt().toLong() and 0xffffffffL
          }
        } else {
          // Rejection sampling to avoid modulo bias
          var bits: Long
          var rem: Long
          do {
            // ushr 1 leaves a non-negative 63-bit value.
            bits = nextLong() ushr 1
            rem = bits % difference
          } while (difference - 1L + (bits - rem) < 0L)
          random = rem
        }
        return from + random
      }

      // The range is wider than Long can hold: retry until the value falls inside
      var random: Long
      do {
        // The range covers more than half of all Long values, so each try succeeds with
        // probability above one half.
        random = nextLong()
      } while (from > random || until <= random)
      return random
    }
    throw IllegalArgumentException("Random range is empty: [$from, $until).")
  }

  /** Default instance; delegates every call to [platform]. */
  public companion object Default : RandomBase(), Serializable {
    /**
     * Chosen once, when the companion object is initialized.
     */
    private val platform: RandomBase = wh.b_2.a.b()

    override fun nextBits(bitCount: Int): Int = platform.nextBits(bitCount)
    override fun nextInt(): Int = platform.nextInt()
    override fun nextLong(): Long = platform.nextLong()
    override fun nextLong(from: Long, until: Long): Long = platform.nextLong(from, until)
  }
}
