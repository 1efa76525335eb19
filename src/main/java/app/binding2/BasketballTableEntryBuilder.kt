/*
 * Collects the settings for how a BasketballTableEntry row is bound, then freezes them into an
 * ItemBinding. Each setter stores one value and returns the builder, so calls can be chained in
 * any order. build() copies the current values into a new anonymous ItemBinding and clones both
 * SparseArrays, so only settings made before build() reach that binding. The built binding answers
 * canHandle for an item, binds it through bindCallback, and attaches the stored click callbacks to
 * the row's views.
 */
package app.binding2

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.model.entities.team.basketball.BasketballTableEntry

/**
 * layoutResId is fixed at construction and has no setter, so every binding built from one builder
 * uses the same layout.
 */
class BasketballTableEntryBuilder(private val layoutResId: Int) : ItemBinding.Builder<BasketballTableEntry> {
  private var lifecycleOwner: LifecycleOwner? = null
  private var itemVariableId: Int = 0
  private var positionVariableId: Int = 0
  private var itemCountVariableId: Int = 0
  private var diffCallback: DiffUtil.ItemCallback<*>? = null
  /**
   * Keyed by int; putExtra with a key that is already present overwrites the earlier value.
   */
  private val extras = SparseArray<Any>()
  private var handler: Function1<BasketballTableEntry, Boolean> = AlwaysTruePredicate
  /**
   * Maps a view id to its click callback; View.NO_ID stands for the row's root view, and a second
   * listener for the same id replaces the first.
   */
  private val clickListeners = SparseArray<Function2<View, BasketballTableEntry, Unit>>()
  private var bindCallback: Function4<ViewDataBinding, BasketballTableEntry, Int, Int, Unit> = NoOpItemAction

  override fun build(): ItemBinding<BasketballTableEntry> {
    return object : ItemBinding<BasketballTableEntry> {
      /**
       * clone() gives the binding its own key table, so setOnItemClickListener calls made on the
       * builder after build() don't change this binding.
       */
      val clickListeners: SparseArray<Function2<View, BasketballTableEntry, Unit>> = this@BasketballTableEntryBuilder.clickListeners.clone()
      override val itemVariableId: Int = this@BasketballTableEntryBuilder.itemVariableId
      override val positionVariableId: Int = this@BasketballTableEntryBuilder.positionVariableId
      override val itemCountVariableId: Int = this@BasketballTableEntryBuilder.itemCountVariableId
      override val layoutResId: Int = this@BasketballTableEntryBuilder.layoutResId
      override val lifecycleOwner: LifecycleOwner? = this@BasketballTableEntryBuilder.lifecycleOwner
      override val extras: SparseArray<Any> = this@BasketballTableEntryBuilder.extras.clone()
      val handler: Function1<BasketballTableEntry, Boolean> = this@BasketballTableEntryBuilder.handler
      override val diffCallback: DiffUtil.ItemCallback<*>? = this@BasketballTableEntryBuilder.diffCallback
      /**
       * Anything that is not a BasketballTableEntry, null included, is rejected before the handler
       * predicate sees it.
       */
      override fun canHandle(item: Any?): Boolean {
        if (item !is BasketballTableEntry)
          return false
        return handler.invoke(item)
      }

      override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, viewModelVersion: Int, itemPosition: Int) {
        // The cast throws ClassCastException for any other type, so only items that canHandle
        // accepted may be passed here.
        bindCallback.invoke(binding, item as BasketballTableEntry, viewModelVersion, itemPosition)
      }

      override fun setupClickListeners(view: View, data: Any?) {
        // SparseArray keeps its keys sorted, so listeners are attached in ascending view-id order,
        // and NO_ID (-1) comes first.
        for (i in 0 until clickListeners.size()) {
          val key = clickListeners.keyAt(i)
          val l = clickListeners.valueAt(i)
          // NO_ID targets the item's root view
          val v: View = if (key != View.NO_ID)
            view.findViewById(key)
          else
            view
          // The item is captured here, so a view rebound to another entry needs this to run again
          // or clicks report the old item; setOnClickListener replaces any listener already on the
          // view.
          v.setOnClickListener(BasketballTableEntryClickListener(l, data))
        }
      }
    }
  }

  override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<BasketballTableEntry> {
    extras.put(key, value)
    return this
  }

  override fun setHandler(handler: Function1<BasketballTableEntry, Boolean>): ItemBinding.Builder<BasketballTableEntry> {
    this.handler = handler
    return this
  }

  override fun setItemCountVariableId(varId: Int): ItemBinding.Builder<BasketballTableEntry> {
    this.itemCountVariableId = varId
    return this
  }

  override fun setItemVariableId(varId: Int): ItemBinding.Builder<BasketballTableEntry> {
    this.itemVariableId = varId
    return this
  }

  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<BasketballTableEntry> {
    this.lifecycleOwner = lifecycleOwner
    return this
  }

  override fun setOnItemClickListener(viewId: Int,
      onClick: Function2<View, BasketballTableEntry, Unit>): ItemBinding.Builder<BasketballTableEntry> {
    clickListeners.put(viewId, onClick)
    return this
  }

  override fun setPositionVariableId(varId: Int): ItemBinding.Builder<BasketballTableEntry> {
    this.positionVariableId = varId
    return this
  }
}
