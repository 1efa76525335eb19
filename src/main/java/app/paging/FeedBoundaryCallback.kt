/*
 * Loads pages on demand into LocalStorage for a paged list read from a storage-backed DataSource.
 * getPagedList registers this object as the boundary callback, so the paging library starts the
 * first load through onZeroItemsLoaded and later ones through onItemAtEndLoaded. Every load passes
 * through savePage, which moves the page cursor and writes the page. Loads are kept under the keys
 * "initial" and "after" so that at most one of each runs. reset cancels them, rewinds the cursor
 * and starts a new initial load.
 */
package app.paging

import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.DataSource
import androidx.paging.PagedList
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.NullableValue
import io.reactivex.Completable
import se.velrivik.pitch.utils.logger

/**
 * Boundary callback that loads the initial page and the following pages on demand.
 */
abstract class FeedBoundaryCallback<T>(
  private val localStorage: LocalStorage<T>,
  private val pageSize: Int = 10
) : PagedList.BoundaryCallback<T>() {
  private val disposables: CompositeDisposable = CompositeDisposable()
  private val jobs: HashMap<Any, Disposable> = hashMapOf()

  /**
   * First item seen at the front of the list; a different front item later means the stored data
   * changed and triggers retry.
   */
  private var currentData: T? = null

  /**
   * Number of the last stored page and of the page to request next; onItemAtEndLoaded loads
   * nothing while they are equal.
   */
  private var initialPage: Int = getInitialPage()
  private var nextPage: Int = getInitialPage() + 1
  private val firstPage: Int = getInitialPage()
  private var clearOnRefresh: Boolean = false
  private var afterLoading: Boolean = false

  fun getPagedList(): LiveData<PagedList<T>> {
    // The initial load hint of 30 is three pages of 10, and a max size of Int.MAX_VALUE means
    // loaded pages are never dropped.
    val config = PagedList.Config.Builder()
      .setPageSize(10)
      .setPrefetchDistance(10)
      .setEnablePlaceholders(true)
      .setInitialLoadSizeHint(30)
      .setMaxSize(Int.MAX_VALUE)
      .build()

    val dataSourceFactory = createDataSource()

    val boundaryCallback = this

    return LivePagedListBuilder(dataSourceFactory, config)
      .setBoundaryCallback(boundaryCallback)
      .build()
  }

  private fun loadInitial(cleared: Completable = Completable.complete()) {
    // loadingState covers the whole initial load, including the storage clear, and doFinally drops
    // it on success, error or disposal.
    loadingState.onNext(true)

    // loadPage takes the page size; every source requests its initial page itself.
    putJob(
      "initial", cleared.andThen(loadPage(10))
      .flatMapCompletable { savePage(it, true) }
      .doFinally { loadingState.onNext(false) }
      .subscribeBy(
        {
          errors.onNext(NullableValue(it))
        },
        {
          errors.onNext(NullableValue())
        }
      )
    )
  }

  @JvmField val errors: BehaviorSubject<NullableValue<Throwable>> =
    BehaviorSubject.createDefault(NullableValue())
  /**
   * Starts true; after each initial load it holds whether that first page came back empty.
   */
  val refreshState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
  @JvmField val loadingState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
  /**
   * Emits when onItemAtFrontLoaded sees a different front item; nothing in this class subscribes
   * to it.
   */
  val retry: PublishSubject<Unit> = PublishSubject.create<Unit>()

  abstract fun loadPage(page: Int): Single<DataResponse<T>>

  abstract fun loadPageRange(page: Int, size: Int): Single<DataResponse<T>>

  abstract fun createDataSource(): DataSource.Factory<Int, T>

  abstract fun getInitialPage(): Int

  open fun isSameItem(item1: T?, item2: T?): Boolean = item1 == item2

  override fun onZeroItemsLoaded() {
    // A running initial load is already filling the empty list; getJob reports a finished or
    // absent job as disposed.
    if (!getJob("initial").isDisposed) return

    loadInitial()
  }

  override fun onItemAtFrontLoaded(itemAtFront: T) {
    // After reset(true), clearOnRefresh stays set, so the first front item is compared with null
    // and emits retry unless isSameItem treats it as equal to null.
    if (currentData == null && !clearOnRefresh) {
      currentData = itemAtFront
    } else if (!isSameItem(itemAtFront, currentData)) {
      logger(this).log.log(
        "FeedBoundaryCallback: onItemAtFrontLoaded: item1.id isn't the same, retrying initial loading, old id = ${(currentData as? Feed)?.id ?: "null"}, new id = ${(itemAtFront as? Feed)?.id ?: "null"}"
      )
      currentData = itemAtFront
      retry.onNext(Unit)
    }
  }

  override fun onItemAtEndLoaded(itemAtEnd: T) {
    // Example: after a response with pageNumber 2 and no nextPage, nextPage is 3, and an end load
    // starts only if no initial or earlier end load is still running.
    if (!afterLoading && nextPage != initialPage && getJob("after").isDisposed && getJob("initial").isDisposed) {
      putJob(
        "after", loadPageRange(nextPage, pageSize)
        .flatMapCompletable { savePage(it, false) }
        .subscribeBy({
          errors.onNext(NullableValue(it))
        }, {
          logger(this).log.log("FeedBoundaryCallback: loadAfter onComplete: nextPage: $nextPage")

          errors.onNext(NullableValue())
        })
      )
    }
  }

  /**
   * Takes the paging position from the response (the page after it, or the next number when the
   * server names none; no further loads after the last page) and stores the page.
   */
  private fun savePage(response: DataResponse<T>, initial: Boolean): Completable {
    initialPage = response.pageNumber
    nextPage = response.nextPage ?: initialPage + 1
    afterLoading = response.isLastPage
    if (initial) refreshState.onNext(response.data.isEmpty())
    // The page number and page size are passed as the range arguments; the default
    // LocalStorage.saveRange ignores them.
    return localStorage.saveRange(response.data, response.pageNumber, response.pageSize)
  }

  /** The page-storing step of a load (an initial page: refreshState tells whether it is empty). */
  fun storePage(response: DataResponse<T>): Completable = savePage(response, true)

  private fun getJob(key: Any): Disposable = jobs.get(key) ?: Disposables.disposed()

  /**
   * Disposes the job this key displaced, so each key holds at most one live load.
   */
  private fun putJob(key: Any, job: Disposable) = jobs.put(key, job)?.dispose()

  fun reset(clearDatabase: Boolean = false) {
    currentData = null

    initialPage = getInitialPage()
    nextPage = initialPage + 1
    clearOnRefresh = clearDatabase
    afterLoading = false

    // Disposing the jobs keeps an older load from reaching savePage and moving the cursor after it
    // has been reset.
    jobs.values.forEach { it.dispose() }
    jobs.clear()

    disposables.clear()

    // The load starts once the stored items are cleared, so a late clear cannot empty what it saved.
    loadInitial(if (clearDatabase) localStorage.clearAll() else Completable.complete())
  }
}
