/*
 * Orders comments and polls newest first by swapping compareValues' arguments; comments fall back
 * to insertedAt, and items without a date sort last.
 */
package app.viewmodel2

import java.util.Comparator
import java.util.Date
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.social.Poll

class CommentPollDateComparator : Comparator<Any?> {
  override fun compare(lhs: Any?, rhs: Any?): Int {
    val left = dateOf(lhs)
    val right = dateOf(rhs)
    return compareValues(right, left)
  }

  private fun dateOf(item: Any?) : Date? = when (item) {
    is Comment -> item.publishedAt ?: item.insertedAt
    is Poll -> item.publishedAt
    else -> null
  }
}
