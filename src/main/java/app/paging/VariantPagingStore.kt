/*
 * Adds a current enum variant, held in a BehaviorSubject, to BasePagingStore. setVariant publishes
 * the new value and calls refresh to reload the source. The observe methods restart their storage
 * subscription each time the variant changes.
 */
package app.paging

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject

/**
 * Paging store with ability to change [variant][getVariant] of [T] items.
 */
abstract class VariantPagingStore<T, E : Enum<E>>(defaultVariant: E) : BasePagingStore<T>() {
  private val variant: BehaviorSubject<E> = BehaviorSubject.createDefault(defaultVariant)

  fun getVariant(): E = variant.value ?: throw IllegalStateException("No variant provided")

  /**
   * The variant value is not passed on; each distinct change only makes switchMap drop the old
   * storage stream and subscribe to loadAll again.
   */
  open fun observeVariantItems(): Flowable<List<T>> = variant
    .distinctUntilChanged()
    .toFlowable(BackpressureStrategy.LATEST)
    .switchMap { getLocalStorage().loadAll() }

  open fun observeFilteredItems(): Flowable<List<T>> = variant
    .distinctUntilChanged()
    .toFlowable(BackpressureStrategy.LATEST)
    .switchMap { getLocalStorage().observeAll() }

  fun setVariant(variant: E) {
    this.variant.onNext(variant)
    refresh()
  }

}
