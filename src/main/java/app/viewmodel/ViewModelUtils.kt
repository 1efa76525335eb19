/*
 * Returns a lazy ViewModel that, on first access, picks a ViewModelStore, wraps a
 * KoinViewModelFactory in a ViewModelProvider and fetches the instance from that store.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

fun <T : ViewModel> createViewModel(
        owner: LifecycleOwner,
        clazz: KClass<T>,
        name: String?,
        key: String?,
        from: (() -> ViewModelStoreOwner)?,
        parameters: () -> org.koin.core.parameter.ParameterList): Lazy<T> {
    return lazy {
        // name and key are passed on to the lookup
        val viewModelName: String? = name
        val viewModelKey: String? = key
        // A from supplier overrides the owner's store; an owner that is not a ViewModelStoreOwner
        // raises an error.
        val store = when {
            from != null -> from().viewModelStore
            owner is ViewModelStoreOwner -> owner.viewModelStore
            else -> error("Can't getByClass ViewModel '$clazz' on $owner - Is not a FragmentActivity nor a Fragment neither a valid ViewModelStoreOwner")
        }
        ViewModelProvider(store, KoinViewModelFactory(name = viewModelName, clazz = clazz, parameters = parameters)).let {
            // A non-null key gives its own store slot, so one class can have several instances.
            if (viewModelKey != null) it.get(viewModelKey, clazz.java) else it.get(clazz.java)
        }
    }
}
