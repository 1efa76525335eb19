/*
 * Top-up error callback: posts one fixed message, whatever the throwable.
 */
package loyalty

class SetErrorMessage(private val viewModel: LoyaltyViewModel) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    viewModel.errorMessage.postValue("Something went wrong. Try again later")
  }
}
