// Koin 1.0.x internals (org.koin:koin-core 1.0.x, not served by Maven Central), written for the
// copy of Koin 1.0 that the trivia kit and di/ use; only the members their code calls.
package org.koin.log

/** Drops every message. */
class EmptyLogger : Logger {
    override fun debug(msg: String) {}
    override fun info(msg: String) {}
    override fun err(msg: String) {}
}
