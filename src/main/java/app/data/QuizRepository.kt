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
    @JvmField val gson: Gson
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

    /**
     * A poll published for the match (poll_published {id, match_id, premium}), fetched in full;
     * polls of other matches and other events give null.
     */
    fun toPoll(envelope: org.phoenixframework.channels.Envelope, matchId: Long?): se.velrivik.pitch.model.entities.social.Poll? {
        if (envelope.event != "poll_published") return null
        val published = gson.fromJson(envelope.payload.toString(), QuizEvent.PollPublished::class.java) ?: return null
        if (matchId != null && published.matchId != matchId) return null
        return api.getPoll(published.pollId).blockingGet() as? se.velrivik.pitch.model.entities.social.Poll
    }

    fun answerOnPoll(pollId: Long, body: PollAnswerBody): io.reactivex.Completable = api.answerPoll(pollId, body)

    fun answerQuiz(quizId: Long, body: QuizAnswerBody): io.reactivex.Single<Quiz> = api.answerQuiz(quizId, body)

    /**
     * The quiz events: observe() gives each quiz the user answers from now on (QuizEvent.QuizAnswered),
     * observePolls() the events of the season's polls channel (QuizEvent.PollPublished, or QuizEvent.Error).
     */
    val quizEvents = QuizEvents(this)

    /** The quizzes as the screens last saw them (an answered quiz is published again). */
    val quizzes = Quizzes(questions)

    /** The season whose polls channel ("polls:<season id>") quizEvents listens to; set from the club's configuration. */
    @Volatile
    var seasonId: Long? = null

    class QuizEvents(private val repository: QuizRepository) {
        /**
         * Each quiz answered after subscribing, as QuizViewModel publishes it through quizzes.update
         * (the quiz already seen at subscription is not replayed).
         */
        fun observe(): io.reactivex.Observable<QuizEvent> = io.reactivex.Observable.defer {
            repository.questions.skip(if (repository.questions.hasValue()) 1L else 0L)
                .map<QuizEvent> { QuizEvent.QuizAnswered(it) }
        }

        fun observePolls(): io.reactivex.Observable<QuizEvent> {
            val season = repository.seasonId
                ?: return io.reactivex.Observable.error(IllegalStateException("No season set for the polls channel"))
            return repository.socketRepository
                .observeChannel<Any>("polls:$season", null, PollChannelObserver(repository, null))
                .ofType(QuizEvent::class.java)
        }
    }

    class Quizzes(private val subject: io.reactivex.subjects.BehaviorSubject<Quiz>) {
        /** Publishes the quiz as it is now, e.g. with its score after an answer. */
        fun update(quiz: Quiz) = subject.onNext(quiz)

        fun observe(): io.reactivex.Observable<Quiz> = subject
    }

    sealed class QuizEvent {
        data class PollPublished(
            @com.google.gson.annotations.SerializedName("id") var pollId: Long,
            @com.google.gson.annotations.SerializedName("match_id") var matchId: Long?,
            @com.google.gson.annotations.SerializedName("premium") var premium: Boolean
        ) : QuizEvent()

        data class Error(val error: Throwable) : QuizEvent()

        /** A quiz the user answered, with its score. */
        data class QuizAnswered(val quiz: Quiz) : QuizEvent()
    }
}
