package feed.paging

import a1.i_2
import ag.n_2
import ag.t_2
import android.util.SparseArray
import androidx.biometric.j
import androidx.core.util.forEach
import app.pipeline.FlagUpdater
import dg.b_2
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.utils.NullableValue
import se.velrivik.pitch.utils.replaceMatching
import wg.f

/**
 * A superclass for any factory of pages of data, provides common loading functionality.
 */
abstract class PagedDataFactory<T : Any> : a1.g_2.a_2<Int, T>() {

    /**
     * Holds the data source most recently built by a(); emptyState and errorState are derived from
     * whichever source it holds.
     */
    protected val dataSourceSubject: yg.a_2<PagedDataSource<T>> = yg.a_2()

    /**
     * Page cache keyed by page number; data sources serve a cached page before fetching. Edits
     * here reach the list only through the c() call on the current source that follows each edit.
     */
    val pages: SparseArray<DataResponse<T>> = SparseArray()

    abstract val initialKey: Int

    val emptyState: n_2<Boolean> = dataSourceSubject.H { it.loadingFlag }
    val errorState: n_2<NullableValue<Throwable>> = dataSourceSubject.H { it.errorSubject }
    val loadingSubject = yg.a_2.P(true)
    val loadingState = loadingSubject.l()

    override fun a(): a1.g_2<Int, T> {
        val dataSource = createDataSource()
        dataSourceSubject.d(dataSource)
        return dataSource
    }

    protected abstract fun createDataSource(): PagedDataSource<T>

    fun addItem(pageNumber: Int, rowOffset: Int, item: T) {
        // SparseArray keeps keys in ascending order, so the totals come from the lowest cached
        // page.
        val totalEntries = if (pages.size() == 0) 0 else pages.valueAt(0).totalEntries
        val totalPages = if (pages.size() == 0) 0 else pages.valueAt(0).totalPages
        // rowOffset must lie within 0..size of an existing page. A missing page is created with
        // just this item and totalPages raised by one.
        pages.get(pageNumber)?.let { page ->
            val newData = page.data.toMutableList()
            newData.add(rowOffset, item)
            val newPage = page.copy(data = newData)
            pages.put(pageNumber, newPage)
        } ?: DataResponse(data = listOf(item), pageNumber = pageNumber, pageSize = 1, totalEntries = totalEntries, totalPages = totalPages + 1, updatedAt = null).also {
            pages.put(pageNumber, it)
        }
        // Every page, including one just created with the old total, gets totalEntries + 1, so all
        // pages agree: 40 becomes 41.
        pages.forEach { key, value -> pages.put(key, value.copy(totalEntries = value.totalEntries + 1)) }
        dataSourceSubject.Q()?.c()
        // The list holds at least this item now, so the empty flag is cleared.
        loadingSubject.d(false)
    }

    fun prependItem(item: T) {
        // Goes to row 0 of the first page, above any items already there.
        addItem(initialKey, 0, item)
    }

    /**
     * loadingSubject is left as it was.
     */
    fun clearPages() {
        pages.clear()
        dataSourceSubject.Q()?.c()
    }

    fun removeMatching(predicate: (T) -> Boolean): Boolean {
        var removed = 0
        pages.forEach { key, page ->
            var removedFromPage = 0
            val newData = page.data.toMutableList()
            // Iterates over a copy so removing from newData does not disturb the loop; each match
            // removes one equal element.
            ArrayList(newData).forEach {
                if (predicate(it)) {
                    if (newData.remove(it)) removedFromPage++
                }
            }
            removed += removedFromPage
            if (removedFromPage > 0) pages.put(key, page.copy(data = newData))
        }
        if (removed > 0) {
            // The total removed across all pages is taken from every page: removing 1 from page 1
            // and 2 from page 3 lowers each page's totalEntries by 3.
            pages.forEach { key, value -> pages.put(key, value.copy(totalEntries = value.totalEntries - removed)) }
            dataSourceSubject.Q()?.c()
        }
        return removed > 0
    }

    /**
     * Unlike removeMatching, totalEntries is not changed here.
     */
    fun removeItem(item: T, itemCheck: ((T) -> Boolean)): Boolean {
        var removed = 0
        pages.forEach { key, page ->
            val newData = page.data.toMutableList()
            val x = newData.replaceMatching(item, itemCheck)
            removed += x
            if (x > 0) pages.put(key, page.copy(data = newData))
        }
        if (removed > 0) dataSourceSubject.Q()?.c()
        return removed > 0
    }

    abstract class PagedDataSource<T : Any>(val factory: PagedDataFactory<T>) : i_2<Int, T>() {

        /**
         * Holds NullableValue(null) while there is no error; cleared at the start of each initial
         * load.
         */
        val errorSubject = yg.a_2.P(NullableValue<Throwable>(null))
        val loadingFlag = yg.a_2.P(false)

        val disposables = b_2()

        override fun c() {
            super.c()
            disposables.d()
        }

        abstract fun fetchPage(pageNumber: Int, pageSize: Int): t_2<DataResponse<T>>

        abstract fun fetchPageAt(pageSize: Int): t_2<DataResponse<T>>

        override fun n(params: i_2.f_2<Int>, callback: i_2.a_2<Int, T>) {}

        override fun m(params: i_2.f_2<Int>, callback: i_2.a_2<Int, T>) {
            // params.a is the page number and params.b the page size; a cached page is returned
            // without a request.
            val response = factory.pages.get(params.a)
            if (response == null) {
                disposables.j(
                    fetchPage(params.a, params.b)
                        .f(
                            { errorSubject.d(NullableValue(it)) },
                            { response ->
                                factory.pages.put(params.a, response)
                                callback.a(response.data, response.nextPage)
                                // True when no pages are cached or the fetched page has no rows.
                                factory.loadingSubject.d(factory.pages.size() == 0 || factory.pages.get(params.a).data.isEmpty())
                            }
                        )
                )
            } else {
                callback.a(response.data, response.nextPage)
            }
        }

        override fun o(params: i_2.e_2<Int>, callback: i_2.c_2<Int, T>) {
            errorSubject.d(NullableValue(null))
            // The first page is read from or stored under initialKey, so prependItem and addItem
            // edits on it are served here.
            val response = factory.pages.get(factory.initialKey)
            if (response == null) {
                // Set before the request is made.
                loadingFlag.d(true)
                disposables.j(
                    og.d_2(fetchPageAt(params.a), FlagUpdater(this))
                        .f(
                            { errorSubject.d(NullableValue(it)) },
                            { response ->
                                factory.pages.put(factory.initialKey, response)
                                with(response) { callback.a(data, currentPosition, totalEntries, prevPage, nextPage) }
                                factory.loadingSubject.d(factory.pages.size() == 0 || factory.pages.get(factory.initialKey).data.isEmpty())
                            }
                        )
                )
            } else {
                with(response) { callback.a(data, currentPosition, totalEntries, prevPage, nextPage) }
            }
        }
    }
}
