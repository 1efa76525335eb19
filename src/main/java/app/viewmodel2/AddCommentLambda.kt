/*
 * Appends a received comment to a copy of the match view model's comment list and republishes it.
 * When no list is held yet, the comment is dropped. Either way, null is then posted to
 * actionSubject.
 */
package app.viewmodel2

import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.Comment

class AddCommentLambda(val viewModel: MatchViewModel) : Lambda<Unit>(1), (Comment) -> Unit {

  override fun invoke(comment: Comment) {
    val commentList = viewModel.commentsLiveData.getValue()
            ?.toMutableList()
    commentList?.let {
      it?.let{
        it.add(comment)
        viewModel.commentsLiveData.setValue(it)
      }

    }

    viewModel.actionSubject.postValue(null)
  }

}
