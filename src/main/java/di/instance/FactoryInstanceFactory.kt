/*
 * Creates a new instance from the bean definition on every resolve and always marks the result as
 * newly created.
 */
package di.instance

import app.di3.BeanDefinition
import org.koin.core.parameter.ParameterList

class FactoryInstanceFactory<T>(
    override val definition: BeanDefinition<T>
) : InstanceFactory<T> {
    override fun <T> resolve(parameters: () -> ParameterList): InstanceHolder<T> =
        InstanceHolder(InstanceFactory.InstanceCreator.createInstance(this, parameters), true)
}
