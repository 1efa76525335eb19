/*
 * Rebuilds the manage article screen arguments from a navigation Bundle. It is the reading side of
 * ActionArticleDetailsToManageArticle.
 */
package app.binding2

import android.os.Bundle
import androidx.navigation.NavArgs

data class ManageArticleFragmentArgs(
  val articleId: Long = -1L
) : NavArgs {
  companion object {
    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
    fun fromBundle(bundle: Bundle): ManageArticleFragmentArgs {
      bundle.setClassLoader(ManageArticleFragmentArgs::class.java.classLoader)
      val __articleId : Long
      // Unlike ArticleDetailsFragmentArgs, a missing articleId is not an error here and gives -1.
      if (bundle.containsKey("articleId")) {
        __articleId = bundle.getLong("articleId")
      } else {
        __articleId = -1L
      }
      return ManageArticleFragmentArgs(__articleId)
    }
  }
}
