/*
 * Keeps a local copy of a list that is loaded in one go. refresh cancels the running load and can
 * clear the stored items first. It then fetches loadSource and saves the whole list to
 * LocalStorage. loading is true until the load ends either way. errors holds the last failure, or
 * NullableValue() after a success.
 */
package app.paging

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.utils.NullableValue

abstract class BasePagingStore<T> {
  private val disposables = CompositeDisposable()
  /**
   * Running loads by key; only "initial" is used here, and storing a new one disposes the one it
   * replaces.
   */
  private val jobs: HashMap<Any, Disposable> = hashMapOf()

  private val localStorage: LocalStorage<T>?

  val errors: BehaviorSubject<NullableValue<Throwable>> =
    BehaviorSubject.createDefault(NullableValue())
  val loading: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

  constructor(localStorage: LocalStorage<T>) {
    this.localStorage = localStorage
  }

  constructor() {
    this.localStorage = null
  }

  /**
   * With the no-argument constructor this throws: refresh(true) then throws at once, while
   * refresh() reports it through errors because the call sits inside flatMapCompletable.
   */
  open fun getLocalStorage(): LocalStorage<T> =
    localStorage ?: throw IllegalStateException("No local storage provided")

  abstract fun loadSource(): Single<List<T>>

  fun refresh(clearDatabase: Boolean = false) {
    jobs.values.forEach { it.dispose() }
    jobs.clear()
    disposables.clear()

    // The load starts once the stored items are cleared, so a late clear cannot empty what it saved.
    val cleared = if (clearDatabase) getLocalStorage().clearAll() else Completable.complete()

    loading.onNext(true)

    val initialJob = cleared.andThen(loadSource())
      .flatMapCompletable { getLocalStorage().save(it) }
      .doFinally { loading.onNext(false) }
      .subscribeBy(
        {
          this@BasePagingStore.errors.onNext(NullableValue(it))
        },
        {
          this@BasePagingStore.errors.onNext(NullableValue())
        }
      )

    jobs.put("initial", initialJob)?.dispose()
  }
}
