/*
 * Defines the storage the paging stores write to. Only clearAll must be implemented; the other
 * operations fail with NotImplementedError unless overridden, and the range variants ignore their
 * bounds and delegate to save or delete.
 */
package app.paging

import io.reactivex.Completable
import io.reactivex.Flowable

interface LocalStorage<T> {
  fun loadAll(): Flowable<List<T>> = Flowable.error(NotImplementedError())

  fun clearAll(): Completable

  fun save(list: List<T>): Completable = Completable.error(NotImplementedError())
  fun saveRange(list: List<T>, from: Int, to: Int): Completable = save(list)
  fun observeAll(): Flowable<List<T>> = Flowable.error(NotImplementedError())
  fun deleteRange(list: List<T>, from: Int, to: Int): Completable = delete(list)
  fun delete(list: List<T>): Completable = Completable.error(NotImplementedError())
}
