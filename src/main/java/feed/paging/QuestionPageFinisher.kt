package feed.paging

import io.reactivex.functions.Consumer
import se.velrivik.pitch.utils.Loggers
import se.velrivik.pitch.utils.log

/**
 * Runs when the first page of questions fails; logs the error, which still reaches the data
 * source's error subject.
 */
object QuestionPageFinisher : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Loggers.log("Loading the first questions page failed", error)
    }
}
