package app.viewmodel2

import likes.BaseLikeData
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.logger

class LikeSuccessHandler(private val comment: Comment, private val viewModel: MatchViewModel) :
    (BaseLikeData) -> Unit {
  override fun invoke(likeData: BaseLikeData) {
    comment.setLikeData(likeData)
    viewModel.logger.info("Successfully liked comment")
    // The toggle uses the state read after setLikeData. For example, liked with 5 likes becomes
    // unliked with 4, and the count never goes below 0.
    val liked = comment.liked.value ?: false
    val likes = comment.likes.value ?: 0L
    comment.liked.postValue(!liked)
    comment.likes.postValue(if (liked) maxOf(0L, likes - 1L) else likes + 1L)
  }
}
