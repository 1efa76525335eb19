/*
 * Runs a quiz as a sequence of timed story pages. A pager holds one page per quiz step, and a
 * stories progress bar is given the same count. The activity-scoped QuizViewModel is shared with
 * the other quiz screens. Its answer-submitted and loading events go to StoryStartAction and
 * NavigateUpAction. Progress and timer start when the view is bound and are stopped in
 * onDestroyView before the superclass call.
 */
package se.velrivik.pitch.ui.fragment.social

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.quiz.NavigateUpAction
import app.quiz.QuizContentFragmentArgs
import app.quiz.QuizPagerAdapter
import app.quiz.QuizStoriesListener
import app.quiz.QuizViewModel
import app.quiz.StoryStartAction
import app.databinding.QuizContentBinding
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.observeInFragment

class QuizContentFragment : BindingFragment2<QuizContentBinding>(R.layout.fragment_quiz_content) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Internal members get mangled JVM names, so this pins the getter's name to getViewModel for
     * callers outside Kotlin.
     */
    @get:JvmName("getViewModel")
    internal val viewModel: QuizViewModel by activityViewModels()
    val navArgs: QuizContentFragmentArgs by navArgs()

    override fun onBindingCreated(binding: QuizContentBinding, savedInstanceState: Bundle?) {
        binding.pager.adapter = QuizPagerAdapter(this, navArgs.quiz.steps)
        // Swiping is off, so pages change only from code and not by the user.
        binding.pager.isUserInputEnabled = false

        with(binding.storiesProgress) {
            setStoriesCount(navArgs.quiz.steps.size)
            // Each story lasts 10000 ms, so a five-step quiz has 50 seconds of progress in total.
            setStoryDuration(10000L)
            setStoriesListener(QuizStoriesListener(this@QuizContentFragment, binding))
            startStories()
        }

        viewModel.answerSubmittedEvent.observeInFragment(this, StoryStartAction(binding))
        binding.timer.start()
        viewModel.loadingEvent.observeInFragment(this, NavigateUpAction(this))
    }

    override fun onDestroyView() {
        // releases the running progress animations
        binding.storiesProgress.destroy()
        binding.timer.stop()
        super.onDestroyView()
    }
}
