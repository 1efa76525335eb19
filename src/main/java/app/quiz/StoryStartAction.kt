package app.quiz

import app.databinding.QuizContentBinding

class StoryStartAction(private val binding: QuizContentBinding) : (String) -> Unit {
    override fun invoke(questionId: String) {
        // Finishes the current step at once, as the library's skip() does.
        binding.storiesProgress.skip()
    }
}
