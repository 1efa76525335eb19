package feed.paging

import io.reactivex.functions.Consumer
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.social.Question
import se.velrivik.pitch.utils.Loggers
import se.velrivik.pitch.utils.log

/**
 * Runs on the first page of questions QuestionPagingFactory receives; logs what arrived.
 */
object QuestionPageHook : Consumer<DataResponse<Question>> {
    override fun accept(page: DataResponse<Question>) {
        Loggers.log("Questions page ${page.pageNumber}: ${page.data.size} of ${page.totalEntries}")
    }
}
