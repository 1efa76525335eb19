// Koin 1.0.x internals (org.koin:koin-core 1.0.x, not served by Maven Central), written for the
// copy of Koin 1.0 that the trivia kit and di/ use; only the members their code calls.
package org.koin.core.instance

import kotlin.reflect.KClass
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope

/** What to resolve: by name when one is given, else by type. */
data class InstanceRequest(
    val name: String = "",
    val clazz: KClass<*>,
    val scope: Scope? = null,
    val parameters: ParameterDefinition
)
