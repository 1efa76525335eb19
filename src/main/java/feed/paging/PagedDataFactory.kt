/*
 * Base factory for the Jetpack Paging sources in this package: it owns a page cache shared by
 * every source it creates, and each source serves cached pages before calling the subclass's fetch
 * methods. create() publishes each new source, and emptyState and errorState switch to that
 * source's streams. The item edits change the cache, adjust totals, then invalidate the current
 * source so Paging builds a fresh one that reloads from the cache. loadingSubject carries whether
 * the cache holds no rows after a load or an edit.
 */
package feed.paging

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import android.util.SparseArray
import androidx.core.util.forEach
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.utils.NullableValue
import se.velrivik.pitch.utils.replaceWhere

/**
 * A superclass for any factory of pages of data, provides common loading functionality.
 */
abstract class PagedDataFactory<T : Any> : DataSource.Factory<Int, T>() {

    /**
     * Holds the data source most recently built by create(); emptyState and errorState are derived from
     * whichever source it holds.
     */
    protected val dataSourceSubject: BehaviorSubject<PagedDataSource<T>> = BehaviorSubject.create()

    /**
     * Page cache keyed by page number; data sources serve a cached page before fetching. Edits
     * here reach the list only through the invalidate() call on the current source that follows each edit.
     */
    val pages: SparseArray<DataResponse<T>> = SparseArray()

    /**
     * loadInitial caches and looks up the first page under this key, and prependItem inserts into
     * it.
     */
    abstract val initialKey: Int

    /**
     * Follows the current source's loadingFlag, which is true only while a first page is being
     * fetched.
     */
    val emptyState: Observable<Boolean> = dataSourceSubject.switchMap { it.loadingFlag }
    val errorState: Observable<NullableValue<Throwable>> = dataSourceSubject.switchMap { it.errorSubject }
    /**
     * Starts true; loads emit true when the cached pages hold no rows, and addItem emits false.
     */
    val loadingSubject = BehaviorSubject.createDefault(true)
    val loadingState = loadingSubject.distinctUntilChanged()

    /**
     * Paging calls this again after each invalidation; publishing the new source here keeps
     * emptyState, errorState and the edit methods pointed at it.
     */
    override fun create(): DataSource<Int, T> {
        val dataSource = createDataSource()
        dataSourceSubject.onNext(dataSource)
        return dataSource
    }

    protected abstract fun createDataSource(): PagedDataSource<T>

    /**
     * Totals are read from the lowest-numbered cached page before the insert. Example: page 1 is
     * cached with 10 rows and totalEntries 30; addItem(1, 0, x) gives 11 rows and every page then
     * reads 31. rowOffset must lie within 0..page size or add throws; for an uncached page number
     * it is ignored and a one-row page is made with totalPages raised by one.
     */
    fun addItem(pageNumber: Int, rowOffset: Int, item: T) {
        val totalEntries = if (pages.size() == 0) 0 else pages.valueAt(0).totalEntries
        val totalPages = if (pages.size() == 0) 0 else pages.valueAt(0).totalPages
        pages.get(pageNumber)?.let { page ->
            val newData = page.data.toMutableList()
            newData.add(rowOffset, item)
            val newPage = page.copy(data = newData)
            pages.put(pageNumber, newPage)
        } ?: DataResponse(data = listOf(item), pageNumber = pageNumber, pageSize = 1, totalEntries = totalEntries, totalPages = totalPages + 1, updatedAt = null).also {
            pages.put(pageNumber, it)
        }
        // This runs after the insert, so a newly created page is counted too.
        pages.forEach { key, value -> pages.put(key, value.copy(totalEntries = value.totalEntries + 1)) }
        dataSourceSubject.value?.invalidate()
        loadingSubject.onNext(false)
    }

    /** The first cached item, page by page, that matches the predicate; null when none does. */
    fun findItem(predicate: (T) -> Boolean): T? {
        // The return leaves findItem from inside the inline forEach; pages are visited in
        // ascending key order.
        pages.forEach { _, page -> page.data.firstOrNull(predicate)?.let { return it } }
        return null
    }

    fun prependItem(item: T) {
        addItem(initialKey, 0, item)
    }

    /**
     * Invalidating makes Paging create a new source, which finds no cache and fetches from
     * initialKey.
     */
    fun clearPages() {
        pages.clear()
        dataSourceSubject.value?.invalidate()
    }

    /** Loads the list again from the first page (the social page's pull to refresh). */
    fun invalidate() = clearPages()

    /**
     * Iterates over a copy so removal does not disturb the loop, and each match removes the first
     * equal element. Example: 2 matches on page 1 and 1 on page 2 lower every cached page's
     * totalEntries by 3. Nothing is invalidated when no item matches.
     */
    fun removeMatching(predicate: (T) -> Boolean): Boolean {
        var removed = 0
        pages.forEach { key, page ->
            var removedFromPage = 0
            val newData = page.data.toMutableList()
            ArrayList(newData).forEach {
                if (predicate(it)) {
                    if (newData.remove(it)) removedFromPage++
                }
            }
            removed += removedFromPage
            if (removedFromPage > 0) pages.put(key, page.copy(data = newData))
        }
        if (removed > 0) {
            pages.forEach { key, value -> pages.put(key, value.copy(totalEntries = value.totalEntries - removed)) }
            dataSourceSubject.value?.invalidate()
        }
        return removed > 0
    }

    /**
     * The count comes from replaceWhere on each page's copy; unlike removeMatching, totalEntries
     * is left unchanged, and the source is invalidated only when the count is positive.
     */
    fun removeItem(item: T, itemCheck: ((T) -> Boolean)): Boolean {
        var removed = 0
        pages.forEach { key, page ->
            val newData = page.data.toMutableList()
            val replaced = newData.replaceWhere(item, itemCheck)
            removed += replaced
            if (replaced > 0) pages.put(key, page.copy(data = newData))
        }
        if (removed > 0) dataSourceSubject.value?.invalidate()
        return removed > 0
    }

    abstract class PagedDataSource<T : Any>(val factory: PagedDataFactory<T>) : PageKeyedDataSource<Int, T>() {

        val errorSubject = BehaviorSubject.createDefault(NullableValue<Throwable>(null))
        val loadingFlag = BehaviorSubject.createDefault(false)

        val disposables = CompositeDisposable()

        /**
         * Disposing cancels this source's pending fetches, so a late response is neither cached
         * nor passed to a discarded callback.
         */
        override fun invalidate() {
            super.invalidate()
            disposables.dispose()
        }

        abstract fun fetchPage(pageNumber: Int, pageSize: Int): Single<DataResponse<T>>

        abstract fun fetchPageAt(pageSize: Int): Single<DataResponse<T>>

        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {}

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
            // params.key is the page number and params.requestedLoadSize the page size; a cached page is returned
            // without a request.
            val response = factory.pages.get(params.key)
            // Only a page missing from the cache is fetched, and the result is cached before the
            // callback so a later source can reuse it.
            if (response == null) {
                disposables.add(
                    fetchPage(params.key, params.requestedLoadSize)
                        .subscribeBy(
                            { errorSubject.onNext(NullableValue(it)) },
                            { response ->
                                factory.pages.put(params.key, response)
                                callback.onResult(response.data, response.nextPage)
                                // True when no pages are cached or no cached page has any rows.
                                factory.loadingSubject.onNext(factory.pages.size() == 0 || (0 until factory.pages.size()).all { factory.pages.valueAt(it).data.isEmpty() })
                            }
                        )
                )
            } else {
                callback.onResult(response.data, response.nextPage)
            }
        }

        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) {
            errorSubject.onNext(NullableValue(null))
            val response = factory.pages.get(factory.initialKey)
            if (response == null) {
                // Stays true until the request ends, whether it succeeds, fails or is disposed.
                loadingFlag.onNext(true)
                disposables.add(
                    fetchPageAt(params.requestedLoadSize).doFinally { loadingFlag.onNext(false) }
                        .subscribeBy(
                            { errorSubject.onNext(NullableValue(it)) },
                            { response ->
                                factory.pages.put(factory.initialKey, response)
                                with(response) { callback.onResult(data, currentPosition, totalEntries, prevPage, nextPage) }
                                factory.loadingSubject.onNext(factory.pages.size() == 0 || factory.pages.get(factory.initialKey).data.isEmpty())
                            }
                        )
                )
            } else {
                with(response) { callback.onResult(data, currentPosition, totalEntries, prevPage, nextPage) }
            }
        }
    }
}
