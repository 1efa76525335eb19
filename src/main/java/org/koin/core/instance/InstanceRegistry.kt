// Koin 1.0.x internals (org.koin:koin-core 1.0.x, not served by Maven Central), written for the
// copy of Koin 1.0 that the trivia kit and di/ use; only the members their code calls.
package org.koin.core.instance

import org.koin.core.bean.BeanRegistry
import org.koin.core.path.PathRegistry
import org.koin.error.DependencyResolutionException
import org.koin.error.NoBeanDefFoundException

/**
 * Finds the one definition a request names and gets its instance.
 */
class InstanceRegistry(
    val beanRegistry: BeanRegistry,
    val instanceFactory: InstanceFactory,
    val pathRegistry: PathRegistry
) {
    fun <T> resolve(request: InstanceRequest): T {
        val candidates = if (request.name.isNotEmpty()) {
            beanRegistry.definitions.filter { it.name == request.name }
        } else {
            beanRegistry.definitions.filter { request.clazz in it.classes }
        }
        val definition = when (candidates.size) {
            0 -> throw NoBeanDefFoundException("No definition found for class '${request.clazz.java.canonicalName}'" + if (request.name.isNotEmpty()) " and name '${request.name}'" else "")
            1 -> candidates.first()
            else -> throw DependencyResolutionException("Multiple definitions found for '${request.clazz.java.canonicalName}': $candidates")
        }
        return instanceFactory.retrieveInstance(definition, request.parameters, request.scope)
    }
}
