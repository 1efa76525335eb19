package feed.paging

import ag.t_2
import app.data.QuizRepository
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.model.entities.social.QuestionType

class QuestionPagingFactory(private val repository: QuizRepository, private val includeOwn: Boolean) : PagedDataFactory<Question>() {

    override val initialKey = 1

    /**
     * Starts at ALL and is read at each fetch, so a new filter affects only pages fetched
     * afterwards; cached pages keep their old results.
     */
    private val filterSubject = yg.a_2.P(QuestionFilter.ALL)
    val filterObservable = filterSubject.l()

    override fun createDataSource() = object : PagedDataSource<Question>(this@QuestionPagingFactory) {

        override fun fetchPageAt(pageSize: Int): t_2<DataResponse<Question>> {
            val filter = filterSubject.Q()!!
            // Only the first page goes through QuestionPageHook and QuestionPageFinisher; later
            // pages come straight from the repository.
            return og.e_2(
                    og.h_2(
                            repository.fetchQuestions(initialKey, pageSize, includeOwn, filter.mapToQuestionType()),
                            QuestionPageHook
                    ),
                    QuestionPageFinisher
            )
        }

        override fun fetchPage(pageNumber: Int, pageSize: Int): t_2<DataResponse<Question>> {
            val filter = filterSubject.Q()!!
            return repository.fetchQuestions(pageNumber, pageSize, includeOwn, filter.mapToQuestionType())
        }
    }

    enum class QuestionFilter {
        ALL, POLL, QUIZ;

        /**
         * ALL maps to null, so no question type is passed to fetchQuestions.
         */
        fun mapToQuestionType(): QuestionType? = when (this) {
            POLL -> QuestionType.POLL
            QUIZ -> QuestionType.QUIZ
            ALL -> null
        }
    }
}
