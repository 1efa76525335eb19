/*
 * Gathers binding settings for PlayersOrder rows and turns them into an ItemBinding in build().
 * Setters each store one value and return the builder for chaining, and only values set before
 * build() are copied. The extras and click-listener SparseArrays are cloned, so one builder can
 * produce several independent bindings. A built binding checks items in canHandle, binds them via
 * bindCallback and attaches click listeners per view id.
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
import se.velrivik.pitch.model.entities.request.PlayersOrder

/**
 * layoutResId has no setter and is shared by every binding this builder produces.
 */
class PlayersOrderBuilder(private val layoutResId: Int) : ItemBinding.Builder<PlayersOrder> {
  private var lifecycleOwner: LifecycleOwner? = null
  private var itemVariableId: Int = 0
  private var positionVariableId: Int = 0
  private var itemCountVariableId: Int = 0
  private var diffCallback: DiffUtil.ItemCallback<*>? = null
  /**
   * A repeated key in putExtra replaces the stored value.
   */
  private val extras = SparseArray<Any>()
  private var handler: Function1<PlayersOrder, Boolean> = AlwaysTruePredicate
  /**
   * Each view id keeps one callback, the latest one set, and View.NO_ID targets the row's root
   * view.
   */
  private val clickListeners = SparseArray<Function2<View, PlayersOrder, Unit>>()
  private var bindCallback: Function4<ViewDataBinding, PlayersOrder, Int, Int, Unit> = NoOpItemAction

  override fun build(): ItemBinding<PlayersOrder> {
    return object : ItemBinding<PlayersOrder> {
      /**
       * Cloning keeps later setOnItemClickListener calls on the builder out of this binding.
       */
      val clickListeners: SparseArray<Function2<View, PlayersOrder, Unit>> = this@PlayersOrderBuilder.clickListeners.clone()
      override val itemVariableId: Int = this@PlayersOrderBuilder.itemVariableId
      override val positionVariableId: Int = this@PlayersOrderBuilder.positionVariableId
      override val itemCountVariableId: Int = this@PlayersOrderBuilder.itemCountVariableId
      override val layoutResId: Int = this@PlayersOrderBuilder.layoutResId
      override val lifecycleOwner: LifecycleOwner? = this@PlayersOrderBuilder.lifecycleOwner
      override val extras: SparseArray<Any> = this@PlayersOrderBuilder.extras.clone()
      val handler: Function1<PlayersOrder, Boolean> = this@PlayersOrderBuilder.handler
      override val diffCallback: DiffUtil.ItemCallback<*>? = this@PlayersOrderBuilder.diffCallback
      /**
       * Returns false for null and any non-PlayersOrder item before the handler is consulted.
       */
      override fun canHandle(item: Any?): Boolean {
        if (item !is PlayersOrder)
          return false
        return handler.invoke(item)
      }

      override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, viewModelVersion: Int, itemPosition: Int) {
        // The cast throws ClassCastException unless the item is a PlayersOrder, so canHandle must
        // have accepted it.
        bindCallback.invoke(binding, item as PlayersOrder, viewModelVersion, itemPosition)
      }

      override fun setupClickListeners(view: View, data: Any?) {
        // SparseArray iterates its keys in ascending order, so NO_ID (-1) is handled first.
        for (i in 0 until clickListeners.size()) {
          val key = clickListeners.keyAt(i)
          val l = clickListeners.valueAt(i)
          // NO_ID targets the item's root view
          val v: View = if (key != View.NO_ID)
            view.findViewById(key)
          else
            view
          // The listener holds the item given now; rebinding the view requires calling this again,
          // which replaces the old listener.
          v.setOnClickListener(PlayersOrderClickListener(l, data))
        }
      }
    }
  }

  override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<PlayersOrder> {
    extras.put(key, value)
    return this
  }

  override fun setHandler(handler: Function1<PlayersOrder, Boolean>): ItemBinding.Builder<PlayersOrder> {
    this.handler = handler
    return this
  }

  override fun setItemCountVariableId(varId: Int): ItemBinding.Builder<PlayersOrder> {
    this.itemCountVariableId = varId
    return this
  }

  override fun setItemVariableId(varId: Int): ItemBinding.Builder<PlayersOrder> {
    this.itemVariableId = varId
    return this
  }

  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<PlayersOrder> {
    this.lifecycleOwner = lifecycleOwner
    return this
  }

  override fun setOnItemClickListener(viewId: Int,
      onClick: Function2<View, PlayersOrder, Unit>): ItemBinding.Builder<PlayersOrder> {
    clickListeners.put(viewId, onClick)
    return this
  }

  override fun setPositionVariableId(varId: Int): ItemBinding.Builder<PlayersOrder> {
    this.positionVariableId = varId
    return this
  }
}
