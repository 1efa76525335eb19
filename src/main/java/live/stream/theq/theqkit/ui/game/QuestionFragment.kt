/*
 * Renders the current question over the video from the LiveGame's gameState, with
 * QuestionStateObserver receiving this fragment. A question start builds one button per choice and
 * sets a deadline. A tap submits one choice, and the end event or the deadline closes the choices.
 * A result shows the outcome and schedules hiding. All timers share one main-thread handler, and
 * each new question, each result and the view's destruction cancel whatever is pending.
 */
package live.stream.theq.theqkit.ui.game

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import live.stream.theq.theqkit.R
import live.stream.theq.theqkit.data.sdk.ChoiceState
import live.stream.theq.theqkit.data.sdk.QuestionEndState
import live.stream.theq.theqkit.data.sdk.QuestionResultState
import live.stream.theq.theqkit.data.sdk.QuestionStartState

/**
 * A question of the running game over the video: its choices while time runs, then the player's
 * outcome. It follows the game state of the activity's LiveGameViewModel.
 */
class QuestionFragment : Fragment() {

    /**
     * Runs the delayed end, status-hide and layout-hide tasks on the main thread;
     * removeCallbacksAndMessages(null) cancels them all at once.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Lazy, so the lookup happens on first use rather than at construction, before the fragment
     * has a host.
     */
    private val viewModel: LiveGameViewModel by lazy {
        ViewModelProvider(ParentActivityProvider(this).invoke(), LiveGameViewModel.Factory()).get(LiveGameViewModel::class.java)
    }

    private val navVisibility = QuestionNavVisibilityAction(this)

    /** The question on screen and the choice the player picked for it. */
    private var question: QuestionStartState? = null
    /**
     * Null until the player taps a choice for the current question; it limits answering to one tap
     * and suppresses the time-up note.
     */
    private var selectedChoice: ChoiceState? = null

    /** The question's layout, while the view exists. */
    val layout: ViewGroup?
        get() = view?.findViewById(R.id.questionLayout)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.theqkit_fragment_question, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<LottieAnimationView>(R.id.animationView).addAnimatorListener(VideoAnimationEndListener(this))
        viewModel.liveGame.observe(viewLifecycleOwner) { game ->
            game?.gameState?.observe(viewLifecycleOwner, QuestionStateObserver<Any>(this))
        }
    }

    override fun onDestroyView() {
        // Drops pending tasks so none of them runs against a destroyed view.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * For secondsToRespond = 10, the deadline is posted 10000 ms later.
     */
    fun onQuestionStarted(state: QuestionStartState) {
        // Cancels the previous question's deadline, so a question that starts before the last one
        // timed out is not closed by the old timer.
        handler.removeCallbacksAndMessages(null)
        question = state
        selectedChoice = null
        // question and selectedChoice are reset even without a view, so later end and result
        // events match the right question.
        val root = view ?: return
        navVisibility.updateNavVisibility(true)
        root.findViewById<TextView>(R.id.questionText).text = state.question
        val choices = root.findViewById<LinearLayout>(R.id.choicesContainer)
        // Clears the last question's buttons before this question's buttons are added.
        choices.removeAllViews()
        for (choice in state.choices) {
            val button = Button(requireContext())
            button.text = choice.choiceText
            button.setOnClickListener { onChoiceClicked(choice) }
            choices.addView(button, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        layout?.visibility = View.VISIBLE
        // Time is up after secondsToRespond even if the end event comes late.
        handler.postDelayed(FunctionRunnable(HandleQuestionEndFunction(this)), state.secondsToRespond * 1000L)
    }

    private fun onChoiceClicked(choice: ChoiceState) {
        // Ignores every tap after the first for this question.
        if (selectedChoice != null) return
        selectedChoice = choice
        // usedHeart is false, so a tap here never spends a heart.
        viewModel.submitChoice(choice, false)
        setChoicesEnabled(false)
        showQuestionStatus(getString(R.string.theqkit_question_locked), R.color.theqkit_color_accent)
    }

    fun onQuestionEnded(state: QuestionEndState) {
        // An end event for another question, such as a late one for the previous question, is
        // ignored.
        if (question?.questionId == state.questionId) handleQuestionEnd()
    }

    /** Time is up: no more choices, and a short note unless the player already answered. */
    fun handleQuestionEnd() {
        setChoicesEnabled(false)
        if (selectedChoice == null) {
            showQuestionStatus(getString(R.string.theqkit_question_time_up), R.color.theqkit_game_overlay_incorrect)
            // The time-up note hides after STATUS_MILLIS, 2 seconds.
            handler.postDelayed(HideStatusRunnable(this), STATUS_MILLIS)
        }
    }

    fun onQuestionResult(state: QuestionResultState) {
        // Cancels any pending deadline or status hide, since the result supersedes them.
        handler.removeCallbacksAndMessages(null)
        val root = view ?: return
        // Correct only if the player picked a choice and that choice is marked correct. No
        // selection, or a selection not among the choices, counts as incorrect.
        val correct = state.selection != null && state.choices.any { it.id == state.selection && it.correct }
        showQuestionStatus(
            getString(if (correct) R.string.theqkit_question_correct else R.string.theqkit_question_incorrect),
            if (correct) R.color.theqkit_game_overlay_correct else R.color.theqkit_game_overlay_incorrect
        )
        root.findViewById<LottieAnimationView>(R.id.animationView).apply {
            visibility = View.VISIBLE
            playAnimation()
        }
        // The result and its animation stay for RESULT_MILLIS, 4 seconds, before
        // HideLayoutRunnable runs.
        handler.postDelayed(HideLayoutRunnable(this), RESULT_MILLIS)
    }

    fun hideQuestionStatus() {
        view?.findViewById<TextView>(R.id.questionStatus)?.visibility = View.GONE
    }

    private fun showQuestionStatus(text: String, colorResId: Int) {
        if (view == null) return
        navVisibility.updateNavVisibility(false)
        view?.findViewById<TextView>(R.id.questionStatus)?.apply {
            this.text = text
            setTextColor(ContextCompat.getColor(requireContext(), colorResId))
        }
    }

    private fun setChoicesEnabled(enabled: Boolean) {
        val choices = view?.findViewById<LinearLayout>(R.id.choicesContainer) ?: return
        for (i in 0 until choices.childCount) choices.getChildAt(i).isEnabled = enabled
    }

    companion object {
        private const val STATUS_MILLIS = 2_000L
        private const val RESULT_MILLIS = 4_000L
    }
}
