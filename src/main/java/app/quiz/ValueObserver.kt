package app.quiz

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.shop.CustomizationType

/**
 * Feeds a mediator from one of its sources; [kind] says which. Kind 2 (ObserverDispatcher, a
 * customizable product's sticker list): when the list turns out empty while the sticker page is
 * current, the page falls back to the inscription, as the customization steps do (STICKER
 * follows only unless the sticker list is known to be empty).
 */
class ValueObserver(private val owner: MediatorLiveData<CustomizationType?>, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> if (value is List<*> && value.isEmpty() && owner.value == CustomizationType.STICKER) {
                owner.postValue(CustomizationType.INSCRIPTION)
            }
            else -> throw IllegalStateException("ValueObserver kind $kind")
        }
    }
}
