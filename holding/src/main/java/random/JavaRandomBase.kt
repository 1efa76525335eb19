package random

/** A [RandomBase] that implements its operations in terms of a [java.util.Random]. */
internal abstract class JavaRandomBase : RandomBase() {
  abstract fun javaRandom(): java.util.Random

  /**
   * -bitCount shr 31 is all ones for a positive bitCount and zero for 0. A bitCount of 0 therefore
   * yields 0; otherwise ushr 32 would act as ushr 0.
   */
  override fun nextBits(bitCount: Int) = (-bitCount shr 31) and (javaRandom().nextInt() ushr (32 - bitCount))
  override fun nextInt() = javaRandom().nextInt()
  override fun nextLong() = javaRandom().nextLong()
}
