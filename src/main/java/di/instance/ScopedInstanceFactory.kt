/*
 * Caches the first instance created from the definition and returns it on later resolves, keeping
 * a scope alongside.
 */
package di.instance

import app.di3.BeanDefinition
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParameterList

class ScopedInstanceFactory<T>(
    override val definition: BeanDefinition<T>,
    val scope: Scope
) : InstanceFactory<T> {

    private var instance: T? = null

    override fun <T> resolve(parameters: () -> ParameterList): InstanceHolder<T> {
        // created is true only on the first call, before the cache is filled; later calls return
        // the cached value with false.
        val created = instance == null
        if (created) instance = InstanceFactory.InstanceCreator.createInstance(this, parameters)

        // Debug message for the scope lookup; built but not logged
        "[Scope] get '${definition.primaryType}' from $scope"

        return InstanceHolder(instance as T, created)
    }
}
