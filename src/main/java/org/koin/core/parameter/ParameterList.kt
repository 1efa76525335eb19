// Koin 1.0.x internals (org.koin:koin-core 1.0.x, not served by Maven Central), written for the
// copy of Koin 1.0 that the trivia kit and di/ use; only the members their code calls.
package org.koin.core.parameter

/**
 * Parameters handed to a definition when an instance is made.
 */
class ParameterList(vararg val values: Any?) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(i: Int): T = values[i] as T
}

typealias ParameterDefinition = () -> ParameterList

fun emptyParameterDefinition(): ParameterDefinition = { ParameterList() }
