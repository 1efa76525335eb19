/*
 * On a successful delete, removes the comment from the view model's comments list and lowers the
 * article's comment count by one. On failure, shows the error message as a toast, but only while
 * the fragment still has a context.
 */
package se.velrivik.pitch.ui.fragment

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.showToast
import app.viewmodel2.CommentIdFilter

class CommentDeletedHandler(private val fragment: ArticleDetailsFragment) : (Result<Comment>) -> Unit {
  override fun invoke(result: Result<Comment>) {
    if (result.isSuccess) {
      val viewModel = fragment.viewModel
      val comment = result.getOrNull() as Comment
      viewModel.commentsFactory.removeMatching(CommentIdFilter(comment))
      viewModel.article.value?.commentsCount?.let { commentsCount ->
        commentsCount.value?.let { commentsCount.postValue(it - 1L) }
      }
    } else {
      fragment.context?.let { context ->
        result.exceptionOrNull()?.let { it.errorMessage(context) }?.let {
          context.showToast(it)
        }
      }
    }
  }
}
