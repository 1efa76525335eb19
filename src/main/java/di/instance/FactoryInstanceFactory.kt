package di.instance

import app.di3.BeanDefinition
import org.koin.core.parameter.ParameterList as ValueList

class FactoryInstanceFactory<T>(
    override val definition: BeanDefinition<T>
) : InstanceFactory<T> {
    /**
     * Builds a new instance on every resolve, so created is always true.
     */
    override fun <T> resolve(parameters: () -> ValueList): InstanceHolder<T> =
        InstanceHolder(InstanceFactory.InstanceCreator.createInstance(this, parameters), true)
}
