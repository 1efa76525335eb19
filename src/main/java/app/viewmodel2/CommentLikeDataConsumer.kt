/*
 * Stores the like data it receives on the Comment it was built with, through setLikeData.
 */
package app.viewmodel2

import kotlin.jvm.internal.Lambda
import app.local.LocalLike
import se.velrivik.pitch.model.entities.response.Comment

class CommentLikeDataConsumer(val comment: Comment) : Lambda<Unit>(1), (LocalLike) -> Unit {

  override fun invoke(likeData: LocalLike) {
    comment.setLikeData(likeData)
  }

}
