package listeners

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import feed.paging.QuestionPagingFactory.QuestionFilter
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.fragment.social.SocialFragment

/**
 * The social screen's filter menu (all, polls, quizzes): both lists reload with the picked filter
 * and the unanswered count is fetched for its question type. Other items are left unhandled.
 */
class SocialFilterMenuListener(private val fragment: SocialFragment) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val filter = when (item.itemId) {
            R.id.all -> QuestionFilter.ALL
            R.id.polls -> QuestionFilter.POLL
            R.id.quizzes -> QuestionFilter.QUIZ
            else -> return false
        }
        fragment.viewModel.setQuestionType(filter)
        fragment.viewModel.loadSocialInfo(filter.mapToQuestionType())
        return true
    }
}
