/*
 * Each instance applies one of eight RxJava 2 conversions to values from responses and local
 * storage, selected by the mode number given at construction. The branches cast their input
 * without checking, so an instance must only receive the type its mode expects. The companion
 * object keeps one shared instance per mode.
 */
package app.pipeline

import app.content.FeedConverters
import app.data.DataRepository
import app.local.LocalWomenMatch
import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.Country
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.SimpleResponse
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.social.QuestionType
import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.model.entities.social.QuizScore
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.team.Table
import se.velrivik.pitch.utils.NullableValue

class ResponseMapper2(val mode: Int) : Function<Any, Any> {
    /**
     * Mode 0 expects a Throwable and wraps it in a failed Result. Mode 6 gives a NullableValue
     * holding null when the collection or its items are missing, and otherwise the item count. Any
     * mode outside 0 to 6 unwraps DataResponse data, as DATA with mode 7 does.
     */
    override fun apply(t: Any): Any = when (mode) {
        // Errors to failed result
        0 -> Result.failure<Any>(t as Throwable)
        // Match list entity mapper, looked up once before mapping
        1 -> (t as List<LocalWomenMatch>).let { matches ->
            val matchMapper = FeedConverters.mapper<LocalWomenMatch, Match>()
            // The converter is looked up once and reused for every match.
            matches.map {
                matchMapper.invoke(it)
            }
        }
        // User id mapper
        2 -> (t as User).id
        // Set quiz type, with an empty score when missing
        3 -> (t as Quiz).apply {
            // An existing score is kept, and only a missing one is replaced. For example, a quiz
            // with 5 steps gets QuizScore(totalAnswers = 5).
            if(score == null) score = QuizScore(totalAnswers = steps.size)
            type = QuestionType.QUIZ
        }
        // Sort response tables entries
        4 -> (t as SimpleResponse<List<Table>>).data.map {
            // Each table is copied with a newly sorted entry list, so the tables in the response
            // are not reordered in place.
            it.copy(entries = it.entries.sortedWith(DataRepository.tableEntryComparator))
        }
        // Country groups, each headed by its initial letter
        5 -> (t as List<Country>)
                .groupBy { it.name.first().toString() }
                .flatMap {
                    // groupBy keeps letters in first-seen order and merges every country sharing a
                    // letter, even when they are not adjacent. So [Austria, Belgium, Albania]
                    // becomes [A, Austria, Albania, B, Belgium], a list that mixes letter strings
                    // and Country objects. A country with an empty name makes first() throw.
                    listOf(it.key) + it.value
                }
        // Story collection item count
        6 -> (t as NullableValue<StoryCollection?>)
                .value
                ?.items
                ?.size
                .let(::NullableValue)
        // Unwrap response data
        else -> (t as DataResponse<Any>).data
    }

    companion object {
        val ERROR_RESULT = ResponseMapper2(0)
        val MATCH_LIST = ResponseMapper2(1)
        val USER_ID = ResponseMapper2(2)
        val QUIZ_SCORE = ResponseMapper2(3)
        val TABLE_LIST = ResponseMapper2(4)
        val COUNTRY_GROUPS = ResponseMapper2(5)
        val STORY_ITEM_COUNT = ResponseMapper2(6)
        val DATA = ResponseMapper2(7)
    }
}
