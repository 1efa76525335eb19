/*
 * Navigation directions that pair one action id with a Bundle holding the article id and a
 * showKeyboard flag; each getArguments call builds a new Bundle.
 */
package app.navigation.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

data class ActionDiscussToArticleDetails(
    val articleId: Long,
    val showKeyboard: Boolean
) : NavDirections {
    override fun getActionId(): Int = R.id.action_discuss_to_articleDetails

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("articleId", articleId)
            result.putBoolean("showKeyboard", showKeyboard)
            return result
        }
}
