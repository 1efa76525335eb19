package app.paging

import androidx.paging.DataSource
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.CompletableSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import se.velrivik.pitch.model.entities.response.DataResponse

/** A feed's pull-to-refresh that clears the stored items first (the feed reloaded with clear). */
class FeedBoundaryCallbackTest {

    @Test
    fun aClearingResetKeepsTheFirstPageEvenWhenTheClearIsLate() {
        val clear = CompletableSubject.create()
        val stored = mutableListOf<String>()
        val requested = mutableListOf<Int>()
        val storage = object : LocalStorage<String> {
            override fun clearAll(): Completable = clear.doOnComplete { stored.clear() }
            override fun save(list: List<String>): Completable = Completable.fromAction { stored.addAll(list) }
        }
        val feed = object : FeedBoundaryCallback<String>(storage) {
            override fun getInitialPage() = 1
            override fun loadPage(page: Int): Single<DataResponse<String>> = Single.fromCallable {
                requested += page
                DataResponse(listOf("Velrivik BK - Torsåkra BoIS"), 1, page, 1, 1, null)
            }
            override fun loadPageRange(page: Int, size: Int): Single<DataResponse<String>> = Single.never()
            override fun createDataSource(): DataSource.Factory<Int, String> = throw UnsupportedOperationException()
        }
        feed.reset(clearDatabase = true)
        // The clear ends after the backend has answered: the first page it saved stays.
        clear.onComplete()
        assertEquals(listOf("Velrivik BK - Torsåkra BoIS"), stored)
        // The sources take loadPage's argument as the page size.
        assertEquals(listOf(10), requested)
    }
}
