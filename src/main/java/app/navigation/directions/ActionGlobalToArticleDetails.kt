/*
 * Bundles a move to article details for AndroidX Navigation; both fields are required, and each
 * getArguments call builds a new Bundle with articleId as a Long and showKeyboard as a Boolean.
 */
package app.navigation.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

data class ActionGlobalToArticleDetails(
  val articleId: Long,
  val showKeyboard: Boolean,
) : NavDirections {

  override fun getArguments(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putLong("articleId", this.articleId)
    __outBundle.putBoolean("showKeyboard", this.showKeyboard)
    return __outBundle
  }

  override fun getActionId(): Int = R.id.action_global_to_articleDetails
}
