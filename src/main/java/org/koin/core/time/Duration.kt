// Koin 1.0.x internals (org.koin:koin-core 1.0.x, not served by Maven Central), written for the
// copy of Koin 1.0 that the trivia kit and di/ use; only the members their code calls.
package org.koin.core.time

/** Runs the code and returns how long it took, in milliseconds. */
fun measureDuration(code: () -> Unit): Double {
    val start = System.nanoTime()
    code()
    return (System.nanoTime() - start) / 1_000_000.0
}
