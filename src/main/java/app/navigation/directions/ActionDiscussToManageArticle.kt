/*
 * Navigation directions carrying one article id, which defaults to -1 when not given and is always
 * written to the Bundle under articleId.
 */
package app.navigation.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

data class ActionDiscussToManageArticle(
    val articleId: Long = -1L 
) : NavDirections {
    override fun getActionId(): Int = R.id.action_discuss_to_manageArticle

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("articleId", articleId)
            return result
        }
}
