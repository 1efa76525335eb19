// Koin 1.0.x internals (org.koin:koin-core 1.0.x, not served by Maven Central), written for the
// copy of Koin 1.0 that the trivia kit and di/ use; only the members their code calls.
package org.koin.core.instance

import app.di3.BeanDefinition
import app.di3.Kind
import di.instance.FactoryInstanceFactory
import di.instance.ScopedInstanceFactory
import di.instance.SingleInstanceFactory
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.scope.Scope
import org.koin.error.DependencyResolutionException

/**
 * Keeps one instance holder per definition; the holder's kind decides whether an instance is
 * kept (single, scoped) or made on every request (factory).
 */
class InstanceFactory {
    val entries = ArrayList<di.instance.InstanceFactory<*>>()

    fun <T> retrieveInstance(definition: BeanDefinition<*>, parameters: ParameterDefinition, scope: Scope?): T {
        val holder = entries.firstOrNull { it.definition == definition && (it !is ScopedInstanceFactory<*> || it.scope == scope) }
            ?: create(definition, scope).also { entries.add(it) }
        return holder.resolve<T>(parameters).value
    }

    private fun create(definition: BeanDefinition<*>, scope: Scope?): di.instance.InstanceFactory<*> = when (definition.kind) {
        Kind.Single -> SingleInstanceFactory(definition)
        Kind.Factory -> FactoryInstanceFactory(definition)
        Kind.Scope -> ScopedInstanceFactory(definition, scope ?: throw DependencyResolutionException("No open scope for $definition"))
    }
}
