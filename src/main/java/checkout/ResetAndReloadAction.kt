/*
 * No-argument callback that posts null to the owner's toast event, then calls its reset.
 */
package checkout

import kotlin.jvm.internal.Lambda

class ResetAndReloadAction(private val owner: AddressViewModel) : Lambda<Unit>(0),
        () -> Unit {
    override fun invoke() {
        owner.toastEvent.postValue(null)
        owner.reset()
    }
}
