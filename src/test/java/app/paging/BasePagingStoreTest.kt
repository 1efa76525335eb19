package app.paging

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.CompletableSubject
import org.junit.Assert.assertEquals
import org.junit.Test

/** A store's refresh that clears the stored items first (the team tab's fixtures, reloaded as the tab opens). */
class BasePagingStoreTest {

    @Test
    fun aClearingRefreshSavesTheLoadedItemsAfterTheClearEvenWhenTheClearIsLate() {
        val clear = CompletableSubject.create()
        val stored = mutableListOf<String>()
        val storage = object : LocalStorage<String> {
            override fun clearAll(): Completable = clear.doOnComplete { stored.clear() }
            override fun save(list: List<String>): Completable = Completable.fromAction { stored.addAll(list) }
        }
        val store = object : BasePagingStore<String>(storage) {
            override fun loadSource(): Single<List<String>> = Single.just(listOf("Velrivik BK - Torsåkra BoIS"))
        }
        store.refresh(clearDatabase = true)
        // The clear ends after the backend has answered: what the load saved stays.
        clear.onComplete()
        assertEquals(listOf("Velrivik BK - Torsåkra BoIS"), stored)
    }
}
