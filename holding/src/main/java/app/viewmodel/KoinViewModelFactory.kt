package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dm.g_2
import kotlin.reflect.KClass

class KoinViewModelFactory(
        val name: String?,
        val clazz: KClass<*>,
        val parameters: () -> fm.a_2
) : ViewModelProvider.Factory, nm.a_2 {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A null name becomes an empty string before the lookup.
        val n: String = name ?: ""
        // modelClass is ignored; the instance is resolved from clazz and cast to T.
        return getKoin().a.b(g_2(n, clazz, null, parameters)) as T
    }
}
