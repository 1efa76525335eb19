package app.data

import api.PitchApi
import com.google.gson.Gson
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.model.entities.social.QuestionType
import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.model.entities.social.PollAnswerBody
import se.velrivik.pitch.model.entities.social.QuizAnswerBody

class QuizRepository(
    val api: PitchApi,
    val socketRepository: SocketRepository,
    val gson: Gson
) {
    val questions: io.reactivex.subjects.BehaviorSubject<Quiz> = io.reactivex.subjects.BehaviorSubject.create()

    /**
     * A null scope is sent as null; otherwise it is sent as a one-element list. Paging is passed
     * through unchanged.
     */
    fun fetchQuestions(
        feedId: Int,
        page: Int,
        compact: Boolean,
        scope: QuestionType?
    ): io.reactivex.Single<DataResponse<Question>> =
        api.getSocialQuestions(feedId, page, compact, types = scope?.let { setOf(it) })

    fun answerOnPoll(pollId: Long, body: PollAnswerBody): io.reactivex.Completable = api.answerPoll(pollId, body)

    fun answerQuiz(quizId: Long, body: QuizAnswerBody): io.reactivex.Single<Quiz> = api.answerQuiz(quizId, body)

    sealed class QuizEvent {
        data class PollPublished(
            @com.google.gson.annotations.SerializedName("id") var pollId: Long,
            @com.google.gson.annotations.SerializedName("match_id") var matchId: Long?,
            @com.google.gson.annotations.SerializedName("premium") var premium: Boolean
        ) : QuizEvent()

        data class Error(val error: Throwable) : QuizEvent()
    }
}
