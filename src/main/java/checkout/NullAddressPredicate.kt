/*
 * Returns true exactly when the given address is null.
 */
package checkout

import se.velrivik.pitch.model.entities.response.shop.Address

object NullAddressPredicate : (Address?) -> Boolean {
    override fun invoke(value: Address?): Boolean = value == null
}
