/*
 * On completion, resets the feed and then clears the refreshing flag.
 */
package app.viewmodel2

class ResetLoadingHandler(val viewModel: DiscussViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.resetFeed()
        viewModel.refreshingSubject.postValue(false)
    }
}
