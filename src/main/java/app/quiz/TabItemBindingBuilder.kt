/*
 * Collects a layout, data-binding variable ids, extras, a filter predicate and per-view click
 * listeners for TabItem rows. build() then fixes them into an ItemBinding. Scalars are copied, and
 * the extras and listener arrays are cloned, so setter calls made after build() leave earlier
 * bindings unchanged. The built binding accepts an item only when it is a TabItem and the
 * predicate agrees. setupClickListeners attaches one TabItemClickListener for each registered view
 * id.
 */
package app.quiz

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.utils.TabItem

class TabItemBindingBuilder(private val layoutResId: Int) : ItemBinding.Builder<TabItem<out MutableLiveData<Int>>> {

  private var lifecycleOwner: LifecycleOwner? = null
  private var itemVariableId = 0
  private var positionVariableId = 0
  private var itemCountVariableId = 0
  private var diffCallback: DiffUtil.ItemCallback<*>? = null
  private val extras = SparseArray<Any>()

  /**
   * This predicate decides which items the built binding accepts, and setHandler replaces it.
   */
  private var handler: (TabItem<out MutableLiveData<Int>>) -> Boolean = AlwaysTruePredicate
  /**
   * Listeners are keyed by view id, so registering the same id again replaces the earlier
   * listener. The key -1 means the row view itself.
   */
  private val clickListeners = SparseArray<(View, TabItem<out MutableLiveData<Int>>) -> Unit>()
  private var bindHandler: (ViewDataBinding, TabItem<out MutableLiveData<Int>>, Int, Int) -> Unit = NoOpItemAction

  /**
   * Values may be null, and a repeated key overwrites the earlier value.
   */
  override fun putExtra(extra: Int, value: Any?) = apply { this.extras.put(extra, value) }

  override fun setHandler(handler: (TabItem<out MutableLiveData<Int>>) -> Boolean) = apply { this.handler = handler }

  override fun setItemCountVariableId(id: Int) = apply { this.itemCountVariableId = id }

  override fun setItemVariableId(id: Int) = apply { this.itemVariableId = id }

  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) = apply { this.lifecycleOwner = lifecycleOwner }

  override fun setOnItemClickListener(viewId: Int, listener: (View, TabItem<out MutableLiveData<Int>>) -> Unit) = apply {
    this.clickListeners.put(viewId, listener)
  }

  override fun setPositionVariableId(id: Int) = apply { this.positionVariableId = id }

  override fun build(): ItemBinding<TabItem<out MutableLiveData<Int>>> {
    return object : ItemBinding<TabItem<out MutableLiveData<Int>>> {
      override val itemVariableId = this@TabItemBindingBuilder.itemVariableId
      override val positionVariableId = this@TabItemBindingBuilder.positionVariableId
      override val itemCountVariableId = this@TabItemBindingBuilder.itemCountVariableId

      override val layoutResId = this@TabItemBindingBuilder.layoutResId
      override val lifecycleOwner = this@TabItemBindingBuilder.lifecycleOwner

      /**
       * The clone is shallow: the array is new, but the stored values are the same objects.
       */
      override val extras = this@TabItemBindingBuilder.extras.clone()
      override val diffCallback = this@TabItemBindingBuilder.diffCallback

      private val handler = this@TabItemBindingBuilder.handler
      private val clickListeners = this@TabItemBindingBuilder.clickListeners.clone()

      /**
       * The type argument is erased, so any TabItem reaches the predicate whatever it holds.
       */
      override fun canHandle(item: Any?) = item is TabItem<*> && handler(item as TabItem<out MutableLiveData<Int>>)

      /**
       * The cast is unchecked, so callers must use canHandle first; a non-TabItem item would throw
       * ClassCastException here.
       */
      override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, count: Int) =
        bindHandler(binding, item as TabItem<out MutableLiveData<Int>>, position, count)

      override fun setupClickListeners(view: View, item: Any?) {
        var i = 0

        val n = clickListeners.size()

        // SparseArray indexes run in ascending key order, so listeners are attached in view-id
        // order.
        while (i < n) {
          val resourceId = clickListeners.keyAt(i)
          val listener = clickListeners.valueAt(i)

          // A key of -1 binds the listener to the item view itself
          val clickView = if (resourceId == -1) view else view.findViewById<View>(resourceId)

          // Each registered id must exist in the row layout, because findViewById returns null for
          // a missing id. Setting the listener replaces any earlier one, so a recycled view now
          // points at the new item.
          clickView.setOnClickListener(TabItemClickListener(listener, item))

          i++
        }
      }
    }
  }
}
