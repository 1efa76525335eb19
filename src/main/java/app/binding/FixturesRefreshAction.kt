/*
 * Reloads the fragment view model's teamsSource, passing true to load.
 */
package app.binding

class FixturesRefreshAction(private val fragment: TeamTabFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.teamsSource.load(true)
    }
}
