package app.data

import api.PitchApi
import com.google.gson.Gson
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.model.entities.social.QuestionType
import se.velrivik.pitch.model.entities.social.Quiz

class QuizRepository(
    val api: PitchApi,
    val socketRepository: SocketRepository,
    val gson: Gson
) {
    val questions: yg.a_2<Quiz> = yg.a_2()

    /**
     * A null scope is sent as null; otherwise it is sent as a one-element list. Paging is passed
     * through unchanged.
     */
    fun fetchQuestions(
        feedId: Int,
        page: Int,
        compact: Boolean,
        scope: QuestionType?
    ): ag.t_2<DataResponse<Question>> =
        api.getQuestions(feedId, page, compact, scope = scope?.let { listOf(it) })

    sealed class QuizEvent {
        data class PollPublished(
            @qc.b_2("id") var pollId: Long,
            @qc.b_2("match_id") var matchId: Long?,
            @qc.b_2("premium") var premium: Boolean
        ) : QuizEvent()

        data class Error(val error: Throwable) : QuizEvent()
    }
}
