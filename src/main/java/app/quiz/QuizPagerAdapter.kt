package app.quiz

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import se.velrivik.pitch.model.entities.social.QuizQuestion

class QuizPagerAdapter(
        fragment: Fragment,
        private val items: List<QuizQuestion>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = items.size

    /**
     * Each position gets a fresh fragment, and the question is passed through its arguments
     * (QuizQuestionFragment.invoke).
     */
    override fun createFragment(position: Int): Fragment = QuizQuestionFragment(items[position])
}
