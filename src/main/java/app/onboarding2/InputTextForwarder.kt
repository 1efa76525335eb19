/*
 * Posts String values to the owner's view model inputText and ignores anything else, including
 * null.
 */
package app.onboarding2

class InputTextForwarder(private val owner: GoldMemberAddressFragment): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val inputText = p1 as? String
        inputText?.let {
            owner.viewModel.inputText.postValue(inputText)
        }
    }
}
