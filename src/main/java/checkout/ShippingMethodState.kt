/*
 * Keeps the offered shipping methods and the selected one, re-choosing the selection whenever the
 * list changes and forwarding each selection to the callback given at construction.
 */
package checkout

import androidx.databinding.ObservableList
import se.velrivik.pitch.model.entities.response.shop.ShippingMethod
import se.velrivik.pitch.utils.ObservableArrayList
import se.velrivik.pitch.utils.NoOpObservableCallback
import se.velrivik.pitch.utils.ObservedMutableLiveData

class ShippingMethodState(
    val onSelected: (ShippingMethod?) -> Unit
) : CartSection {

    val methods = ObservableArrayList<ShippingMethod>()
    val selectedMethod = ObservedMutableLiveData<ShippingMethod?> { _, selected ->
        onSelected(selected)
    }

    init {
        methods.addOnListChangedCallback(object : NoOpObservableCallback<ObservableList<ShippingMethod>>() {
            override fun onChanged(sender: ObservableList<ShippingMethod>) {
                // Keep the current selection while it is still offered, else fall back to the default or the first method.
                selectedMethod.value?.let {
                    // Matching is by id, so a refreshed object with the same id replaces the old
                    // one in the selection.
                    if (methods.isNotEmpty() && (methods.any { method -> method.id == it.id })) {
                        selectedMethod.postValue(methods.first { method -> method.id == it.id })
                        return
                    }
                }
                // For methods A, B (default) and C with no surviving selection, B is chosen; an
                // empty list clears the selection to null.
                selectedMethod.postValue(
                    when {
                        methods.isEmpty() -> null
                        methods.any { method -> method.isDefault } -> methods.first { method -> method.isDefault }
                        else -> methods.first()
                    }
                )
            }
        })
    }
}
