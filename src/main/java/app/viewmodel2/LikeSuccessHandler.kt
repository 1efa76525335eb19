package app.viewmodel2

import app.local.LocalLike
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.utils.logger

class LikeSuccessHandler(private val comment: Comment, private val viewModel: MatchViewModel) :
    (LocalLike) -> Unit {
  override fun invoke(likeData: LocalLike) {
    comment.setLikeData(likeData)
    viewModel.logger.info.log("Successfully liked comment")
    // The toggle starts from the opposite of likeData's state. For example, liked with 5 likes becomes
    // unliked with 4, and the count never goes below 0.
    val liked = !likeData.isLiked
    val likes = comment.getLikes().value ?: 0L
    comment.getLiked().postValue(!liked)
    comment.getLikes().postValue(if (liked) maxOf(0L, likes - 1L) else likes + 1L)
  }
}
