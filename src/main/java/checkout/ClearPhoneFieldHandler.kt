/*
 * Two-string callback that ignores its arguments and posts null to the owner's phone error.
 */
package checkout

import kotlin.jvm.internal.Lambda

class ClearPhoneFieldHandler(private val owner: AddressViewModel) : Lambda<Unit>(2),
        (String?, String?) -> Unit {
    override fun invoke(p1: String?, p2: String?) {
        owner.phoneError.postValue(null)
    }
}
