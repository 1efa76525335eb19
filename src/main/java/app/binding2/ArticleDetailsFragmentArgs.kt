/*
 * Rebuilds the article details screen arguments from a navigation Bundle. articleId is required,
 * and showKeyboard falls back to false.
 */
package app.binding2

import android.os.Bundle
import androidx.navigation.NavArgs

data class ArticleDetailsFragmentArgs(
  val articleId: Long,
  val showKeyboard: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
    fun fromBundle(bundle: Bundle): ArticleDetailsFragmentArgs {
      bundle.setClassLoader(ArticleDetailsFragmentArgs::class.java.classLoader)
      val __articleId : Long
      // A missing articleId throws IllegalArgumentException because the constructor has no default
      // for it.
      if (bundle.containsKey("articleId")) {
        __articleId = bundle.getLong("articleId")
      } else {
        throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
      }
      val __showKeyboard : Boolean
      // An absent showKeyboard key gives false, which matches the constructor default.
      if (bundle.containsKey("showKeyboard")) {
        __showKeyboard = bundle.getBoolean("showKeyboard")
      } else {
        __showKeyboard = false
      }
      return ArticleDetailsFragmentArgs(__articleId, __showKeyboard)
    }
  }
}
