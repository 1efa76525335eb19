/*
 * Two-string callback that ignores its arguments and posts null to the owner's name error.
 */
package checkout

import kotlin.jvm.internal.Lambda

class ClearNameFieldHandler(private val owner: AddressViewModel) : Lambda<Unit>(2),
        (String?, String?) -> Unit {
    override fun invoke(p1: String?, p2: String?) {
        owner.nameError.postValue(null)
    }
}
