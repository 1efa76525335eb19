/*
 * Shows the quiz rules and passes the quiz from the navigation arguments to the activity-scoped
 * view model, where other fragments of the activity read it.
 */
package se.velrivik.pitch.ui.fragment.social

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.quiz.QuizRulesFragmentArgs
import app.quiz.QuizViewModel
import app.databinding.AppBarBinding
import matchview.MatchViewType
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2

class QuizRulesFragment : BindingFragment2<AppBarBinding>(R.layout.fragment_quiz_rules) {

    private val viewModel: QuizViewModel by activityViewModels()
    private val navArgs: QuizRulesFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // postValue queues the update for the main thread, so quiz.value is not yet set when
        // onCreate returns.
        viewModel.quiz.postValue(navArgs.quiz)
    }

    override val viewEvent: MatchViewType? = MatchViewType.QuizView
}
