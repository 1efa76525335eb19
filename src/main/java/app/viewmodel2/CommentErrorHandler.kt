/*
 * Forwards any comment error to the view model's error signal.
 */
package app.viewmodel2

class CommentErrorHandler(private val viewModel: CommentsViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.errorSignal.onNext(error)
    }
}
