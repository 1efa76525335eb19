/*
 * Chooses the filter icon: the outline drawable only for QuestionFilter.ALL, and the filled
 * drawable for every other filter and for null.
 */
package app.quiz

import feed.paging.QuestionPagingFactory.QuestionFilter
import se.velrivik.pitch.kbfc.R

internal object FilterIconMapper : (QuestionFilter?) -> Int {
    override fun invoke(it: QuestionFilter?): Int {
        return if (it == QuestionFilter.ALL)
            R.drawable.ic_filter_outline
        else
            R.drawable.ic_filter
    }
}
