// Koin 1.0.x internals (org.koin:koin-core 1.0.x, not served by Maven Central), written for the
// copy of Koin 1.0 that the trivia kit and di/ use; only the members their code calls.
@file:JvmName("KoinComponentKt")
package org.koin.core

import app.koin.KoinComponent
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.core.scope.Scope

/** Resolves T from the started Koin context the first time the value is read. */
inline fun <reified T : Any> KoinComponent.inject(
    name: String = "",
    scope: Scope? = null,
    noinline parameters: ParameterDefinition = emptyParameterDefinition()
): Lazy<T> = lazy { koin.instanceRegistry.resolve<T>(InstanceRequest(name, T::class, scope, parameters)) }
