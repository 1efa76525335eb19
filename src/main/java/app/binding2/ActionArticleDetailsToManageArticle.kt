/*
 * Navigation directions for the article details to manage article action. They pack the article id
 * into the argument bundle.
 */
package app.binding2

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

data class ActionArticleDetailsToManageArticle(
  val articleId: Long = -1L
) : NavDirections {
  override fun getActionId(): Int = R.id.action_articleDetails_to_manageArticle

  @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
  override fun getArguments(): Bundle {
    val result = Bundle()
    // This key must match the one that ManageArticleFragmentArgs.fromBundle reads.
    result.putLong("articleId", this.articleId)
    return result
  }
}
