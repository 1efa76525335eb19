/*
 * Switches the page state to SIZE_QUANTITY whenever the observed source emits, ignoring the
 * emitted value.
 */
package app.shop

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class SizeQuantityObserver<T>(private val pageState: MediatorLiveData<CustomizationType?>) : Observer<T> {

    override fun onChanged(void: T) {
        pageState.postValue(CustomizationType.SIZE_QUANTITY)
    }
}
