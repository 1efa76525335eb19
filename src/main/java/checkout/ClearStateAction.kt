/*
 * No-argument callback that posts false to the owner's busy flag and null to its navigation event.
 */
package checkout

import kotlin.jvm.internal.Lambda

class ClearStateAction(private val owner: AddressViewModel) : Lambda<Unit>(0),
        () -> Unit {
    override fun invoke() {
        owner.isBusy.postValue(false)
        owner.navigateEvent.postValue(null)
    }
}
