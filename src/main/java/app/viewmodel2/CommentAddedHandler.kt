/*
 * Inserts a newly added comment through the view model's comments factory, then raises the
 * article's comment count by one.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.response.Comment

class CommentAddedHandler(private val viewModel: CommentsViewModel) : (Comment) -> Unit {
    override fun invoke(item: Comment) {
        viewModel.commentsFactory.addItem(1, 1, item)
        val article = viewModel.article.value
        article?.commentsCount?.let { commentsCount ->
            commentsCount.value?.let {
                // Skipped when there is no article or no current count; postValue lets this run
                // off the main thread.
                commentsCount.postValue(it + 1)
            }
        }
    }
}
