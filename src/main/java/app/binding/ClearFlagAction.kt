/*
 * Callback that resets the team view model's clearFlag to false when invoked.
 */
package app.binding

class ClearFlagAction(
    private val fragment: BasketballTeamFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.clearFlag.value = false
    }
}
