/*
 * Handles a tap on a quiz in the social screen. A quiz that is already answered switches the pager
 * to the answered tab and shows a short toast. Any other quiz opens the quiz screen through
 * ActionSocialToQuizFragment.
 */
package app.quiz

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.databinding.SocialBinding
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.ui.fragment.social.SocialFragment
import se.velrivik.pitch.ui.fragment.social.SocialPageFragment.PageType
import se.velrivik.pitch.utils.navigateTo

class QuizClickHandler(private val fragment: SocialFragment, private val binding: SocialBinding) : (Quiz) -> Unit {

  override fun invoke(quiz: Quiz) {
    if (quiz.isAnswered()) {
      // The page index is the position of ANSWERED in SocialFragment.tabTypes, so that list must
      // be in the same order as the pager's pages.
      binding.viewPager.currentItem = SocialFragment.tabTypes.indexOf(PageType.ANSWERED)
      Toast.makeText(fragment.requireContext(), R.string.quiz_already_answered, Toast.LENGTH_SHORT).show()
    } else {
      fragment.findNavController().navigateTo(ActionSocialToQuizFragment(quiz))
    }
  }
}
