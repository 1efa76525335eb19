/*
 * Wraps a ProfileItemType callback as a function value, passing every item to its handle method
 * and returning that result.
 */
package se.velrivik.pitch.ui.fragment.profile

class ProfileCardForwarder(private val cardCallback: ProfileFragment.ProfileItemType) : (ProfileFragment.ProfileItemType) -> Any? {
    override fun invoke(item: ProfileFragment.ProfileItemType): Any? {
        return cardCallback.handle(item)
    }
}
