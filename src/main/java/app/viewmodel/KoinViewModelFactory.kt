/*
 * Lets a ViewModelProvider build ViewModels by resolving them from Koin's instance registry with a
 * stored name, class and parameter supplier.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.instance.InstanceRequest
import kotlin.reflect.KClass

class KoinViewModelFactory(
        val name: String?,
        val clazz: KClass<*>,
        val parameters: () -> org.koin.core.parameter.ParameterList
) : ViewModelProvider.Factory, app.koin.KoinComponent {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A null name is sent as the empty string.
        val instanceName: String = name ?: ""
        // The lookup uses the stored clazz and ignores modelClass.
        return koin.instanceRegistry.resolve<T>(InstanceRequest(instanceName, clazz, null, parameters))
    }
}
