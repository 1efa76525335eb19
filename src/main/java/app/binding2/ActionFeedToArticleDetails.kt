/*
 * Navigation action for R.id.action_feed_to_articleDetails that carries an article id and a
 * keyboard flag. getArguments packs both into a Bundle under the keys articleId and showKeyboard,
 * and equals, hashCode and toString compare or print the same two values.
 */
package app.binding2

import android.os.Bundle
import androidx.navigation.NavDirections
import se.velrivik.pitch.kbfc.R

class ActionFeedToArticleDetails(val articleId: Long, val showKeyboard: Boolean) : NavDirections {

    override fun getActionId(): Int = R.id.action_feed_to_articleDetails

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("articleId", this.articleId)
        result.putBoolean("showKeyboard", this.showKeyboard)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionFeedToArticleDetails) return false
        if (articleId != other.articleId) return false
        return showKeyboard == other.showKeyboard
    }

    /**
     * Hash is the articleId hash times 31 plus 1 for true, so articleId 2 with showKeyboard true
     * gives 2 * 31 + 1 = 63.
     */
    override fun hashCode(): Int = (articleId.hashCode() * 31) + (if (showKeyboard) 1 else 0)

    override fun toString(): String = buildString {
        append("ActionFeedToArticleDetails(")
        append("articleId=$articleId, ")
        append("showKeyboard=$showKeyboard")
        append(')')
    }

}
