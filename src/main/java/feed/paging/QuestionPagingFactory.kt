/*
 * Pages questions from QuizRepository, narrowed by the filter held in filterSubject and by
 * includeOwn, which is passed on every request. The filter is read when each page is fetched, so
 * changing it affects only pages fetched afterwards; pages already cached stay until the factory
 * is cleared or invalidated.
 */
package feed.paging

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import app.data.QuizRepository
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.model.entities.social.QuestionType

class QuestionPagingFactory(private val repository: QuizRepository, private val includeOwn: Boolean) : PagedDataFactory<Question>() {

    override val initialKey = 1

    val filterSubject = BehaviorSubject.createDefault(QuestionFilter.ALL)
    val filterObservable = filterSubject.distinctUntilChanged()

    override fun createDataSource() = object : PagedDataSource<Question>(this@QuestionPagingFactory) {

        override fun fetchPageAt(pageSize: Int): Single<DataResponse<Question>> {
            // value!! holds because the subject is created with ALL as its default. Only the first
            // page's success and error are also handed to QuestionPageHook and
            // QuestionPageFinisher.
            val filter = filterSubject.value!!
            return repository.fetchQuestions(initialKey, pageSize, includeOwn, filter.mapToQuestionType())
                    .doOnSuccess(QuestionPageHook)
                    .doOnError(QuestionPageFinisher)
        }

        override fun fetchPage(pageNumber: Int, pageSize: Int): Single<DataResponse<Question>> {
            val filter = filterSubject.value!!
            return repository.fetchQuestions(pageNumber, pageSize, includeOwn, filter.mapToQuestionType())
        }
    }

    enum class QuestionFilter {
        ALL, POLL, QUIZ;

        /**
         * ALL has no matching QuestionType and gives null.
         */
        fun mapToQuestionType(): QuestionType? = when (this) {
            POLL -> QuestionType.POLL
            QUIZ -> QuestionType.QUIZ
            ALL -> null
        }
    }
}
