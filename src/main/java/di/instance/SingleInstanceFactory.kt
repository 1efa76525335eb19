/*
 * Creates the instance on the first resolve, caches it in a field, and returns that same value on
 * every later call with created false.
 */
package di.instance

import app.di3.BeanDefinition
import org.koin.core.parameter.ParameterList

class SingleInstanceFactory<T>(override val definition: BeanDefinition<T>) : InstanceFactory<T> {

    private var instance: T? = null

    override fun <T> resolve(parameters: () -> ParameterList): InstanceHolder<T> {
        val created = instance == null
        if (created) instance = InstanceFactory.InstanceCreator.createInstance(this, parameters)
        return InstanceHolder(instance as T, created)
    }
}
