/*
 * Defines how a bean definition becomes an instance. A shared creator runs the definition's
 * function on the supplied parameters and turns any failure into a BeanInstanceCreationException.
 */
package di.instance

import app.di3.BeanDefinition
import org.koin.error.BeanInstanceCreationException
import org.koin.core.parameter.ParameterList

interface InstanceFactory<T> {

    val definition: BeanDefinition<T>

    fun <T> resolve(parameters: () -> ParameterList): InstanceHolder<T>

    object InstanceCreator {

        fun <I, T> createInstance(factory: InstanceFactory<I>, parameters: () -> ParameterList): T {
            try {
                return (factory.definition.definition.invoke(parameters()) as Any) as T
            } catch (e: Throwable) {
                // Stack frames are kept only up to the first one whose class starts with
                // sun.reflect, which cuts reflective call frames out of the message.
                val filteredStack = e.stackTrace.toList()
                    .takeWhile { !it.className.startsWith("sun.reflect") }
                val message = filteredStack.joinToString("\n\t\t")
                throw BeanInstanceCreationException("Can't create definition for '${factory.definition}' due to error :\n\t\t${e.message}\n\t\t$message")
            }
        }
    }
}
