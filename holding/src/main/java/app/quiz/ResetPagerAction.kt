package app.quiz

import app.databinding.SocialBinding3

class ResetPagerAction(private val binding: SocialBinding3) : (Boolean) -> Unit {
    override fun invoke(uncompleted: Boolean) {
        binding.mListView.scrollToPosition(0)
    }
}
