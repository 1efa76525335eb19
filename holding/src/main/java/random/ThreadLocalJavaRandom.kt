package random

/** A [JavaRandomBase] that uses the `java.util.Random` instance associated with the current thread. */
internal class ThreadLocalJavaRandom : JavaRandomBase() {
  /**
   * Each thread gets its own java.util.Random, created on that thread's first get(), so threads
   * never share one instance.
   */
  private class ImplStorage : ThreadLocal<java.util.Random>() {
    override fun initialValue(): java.util.Random = java.util.Random()
  }

  private val implStorage = ImplStorage()

  override fun javaRandom(): java.util.Random = implStorage.get()
}
