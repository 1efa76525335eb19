package app.onboarding2

/**
 * Whatever value arrives, sets returnResult to true before calling handleClose on the fragment.
 */
class ChatStateUpdateLambda(private val fragment: GoldMemberAddressFragment) : (Void?) -> Unit {
    override fun invoke(ignored: Void?) {
        fragment.returnResult = true
        fragment.handleClose()
    }
}
