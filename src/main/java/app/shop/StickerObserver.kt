/*
 * Posts STICKER to the page state on each emission of its source, ignoring the value.
 */
package app.shop

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class StickerObserver<T>(private val pageState: MediatorLiveData<CustomizationType?>) : Observer<T> {

    override fun onChanged(unit: T) {
        pageState.postValue(CustomizationType.STICKER)
    }
}
