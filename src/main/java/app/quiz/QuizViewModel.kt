/*
 * Holds the quiz being played and sends its answers to the server. Answers are written into the
 * Quiz held in quiz as they are picked. submitQuiz then posts them all, copies the returned score
 * onto the same object and updates the repository's quiz list. The screen follows progress and
 * failure through quizState and the event fields.
 */
package app.quiz

import android.app.Application
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsContextHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxkotlin.subscribeBy
import app.pipeline.ResponseMapper2
import app.analytics.events.ContentEvent
import app.events.HiddenState
import app.events.ErrorState
import app.events.ViewState
import app.state.ChatMessageState
import params.ParamType
import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.model.entities.social.QuizAnswerBody
import se.velrivik.pitch.utils.AppComponentViewModel

internal class QuizViewModel(app: Application) : AppComponentViewModel(app) {
    @JvmField
    val answerSubmittedEvent = MutableLiveData<String>()
    @JvmField
    val loadingEvent = ChatMessageState<Boolean>()
    @JvmField
    val completionEvent = ChatMessageState<Boolean>()
    /** Set when the close-quiz dialog goes away; the quiz screen then resumes its timer and stories. */
    @JvmField
    val quitEvent = QuizQuitEvent()
    @JvmField
    var quiz: MutableLiveData<Quiz> = MutableLiveData()
    @JvmField
    val quizState = MutableLiveData<ViewState>(HiddenState)

    fun answerQuestion(questionIndex: Int, answerIndex: Int) {
        // Records the answer in the current Quiz in place. With no quiz loaded the answer is
        // dropped, yet the event below still fires.
        quiz.value?.answerOnQuestion(questionIndex, answerIndex)
        answerSubmittedEvent.postValue("")
    }

    /** An answer picked on a question page (the question pages' bindings): question id, option id. */
    fun submitAnswer(questionId: Int, answerId: Int) = answerQuestion(questionId, answerId)

    fun submitQuiz() {
        quizState.postValue(HiddenState)
        val localQuiz = quiz.value
        // Only a loaded quiz is sent; with none, the call ends after hiding the state.
        if (localQuiz != null) {
            val saveBag = quizRepository.answerQuiz(localQuiz.id, QuizAnswerBody.bodyFromQuiz(localQuiz)).map(ResponseMapper2(3)).cast(Quiz::class.java).subscribeBy(
                    {
                        FirebaseCrashlytics.getInstance().log("End quiz error: ${it.message}")
                        // The error state carries a retry that reruns the whole submission and
                        // reads the quiz again.
                        quizState.postValue(ErrorState(it) {
                            submitQuiz()
                        })
                    },
                    { updatedQuiz: Quiz ->
                        quiz.value?.let {
                            // Only the score comes from the server. The local object keeps its
                            // answers and is posted again so observers refresh.
                            it.score = updatedQuiz.score
                            quiz.postValue(it)
                            quizRepository.quizzes.update(it)
                        } ?: run {
                            // If quiz was cleared in the meantime, the server's copy becomes the
                            // current quiz.
                            quiz.postValue(updatedQuiz)
                            quizRepository.quizzes.update(updatedQuiz)
                        }
                        // Uses the quiz captured when submission started, not the one held now.
                        ContentEvent(ParamType.QUIZ, localQuiz.objectId, 0).track(AnalyticsContextHolder.context)
                    })
            setDisposable("answerQuiz", saveBag)
        }
    }
}
