/*
 * Calls the view model's loadWardrobeItems each time it is invoked.
 */
package app.shop

class RetryWardrobeLoader(private val viewModel: WardrobeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadWardrobeItems()
    }
}
