/*
 * Collects the settings for showing one Gift row and turns them into an ItemBinding that a list
 * adapter can use. Each setter stores one value and returns the builder, so calls can be chained.
 * build copies the current values into a new anonymous ItemBinding and clones the extras and
 * click-listener maps, so later builder calls don't change a binding that is already built.
 * bindingHandler, by contrast, is read from the builder on every bind, so later assignments to it
 * do reach bindings already built.
 */
package app.subscription.gift

import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import se.velrivik.pitch.model.entities.billing.Gift

class GiftBindingBuilder(@JvmField val layoutResId: Int) : ItemBinding.Builder<Gift> {
  @JvmField var lifecycleOwner: LifecycleOwner? = null
  @JvmField var itemVariableId: Int = 0
  @JvmField var positionVariableId: Int = 0
  @JvmField var itemCountVariableId: Int = 0
  @JvmField var diffCallback: DiffUtil.ItemCallback<*>? = null

  @JvmField val extras: SparseArray<Any> = SparseArray()
  @JvmField var handler: (Gift) -> Boolean = AlwaysTruePredicate
  /**
   * Keyed by view id. Registering the same id twice keeps only the last listener, and key -1
   * targets the row's root view.
   */
  @JvmField val clickListeners: SparseArray<(View, Gift) -> Unit> = SparseArray()
  @JvmField var bindingHandler: (ViewDataBinding, Gift, Int, Int) -> Unit = NoOpItemAction

  override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Gift> {
    return this.apply {
      extras.put(key, value)
    }
  }

  override fun setHandler(handler: (Gift) -> Boolean): ItemBinding.Builder<Gift> {
    return this.apply {
      this.handler = handler
    }
  }

  override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<Gift> {
    return this.apply {
      this.itemCountVariableId = itemCountVariableId
    }
  }

  override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<Gift> {
    return this.apply {
      this.itemVariableId = itemVariableId
    }
  }

  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Gift> {
    return this.apply {
      this.lifecycleOwner = lifecycleOwner
    }
  }

  override fun setOnItemClickListener(viewId: Int, onClick: (View, Gift) -> Unit): ItemBinding.Builder<Gift> {
    return this.apply {
      this.clickListeners.put(viewId, onClick)
    }
  }

  override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<Gift> {
    return this.apply {
      this.positionVariableId = positionVariableId
    }
  }

  override fun build(): ItemBinding<Gift> {
    return object : ItemBinding<Gift> {
      override val itemVariableId: Int = this@GiftBindingBuilder.itemVariableId

      override val positionVariableId: Int = this@GiftBindingBuilder.positionVariableId

      override val itemCountVariableId: Int = this@GiftBindingBuilder.itemCountVariableId

      override val layoutResId: Int = this@GiftBindingBuilder.layoutResId

      override val lifecycleOwner: LifecycleOwner? = this@GiftBindingBuilder.lifecycleOwner

      override val extras: SparseArray<Any> = this@GiftBindingBuilder.extras.clone()

      private val clickListeners: SparseArray<(View, Gift) -> Unit> = this@GiftBindingBuilder.clickListeners.clone()

      override val diffCallback: DiffUtil.ItemCallback<*>? = this@GiftBindingBuilder.diffCallback

      private val handler: (Gift) -> Boolean = this@GiftBindingBuilder.handler

      override fun canHandle(item: Any?): Boolean {
        // An item is accepted only if it is a Gift and the predicate also returns true for it. A
        // null item is never accepted, because the is check fails first.
        return item is Gift && handler(item)
      }

      override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
        // The cast throws ClassCastException for an item that isn't a Gift, so only items that
        // passed canHandle may be bound here.
        this@GiftBindingBuilder.bindingHandler(binding, item as Gift, position, itemCount)
      }

      override fun setupClickListeners(view: View, item: Any?) {
        clickListeners.apply {
          // Each registered listener is attached in turn. Any id other than -1 must exist in the
          // row's layout, because the result of findViewById is used directly.
          for (index in 0 until this.size()) {
            val id = this.keyAt(index)
            val listener = this.valueAt(index)

            // -1 stands for the item's root view
            (if (id == -1) {
              view
            } else {
              view.findViewById<View>(id)
            }).setOnClickListener(object : View.OnClickListener {
              override fun onClick(view: View) {
                // item is captured when setupClickListeners runs, so a click reports that item
                // even if the row is later shown with different data without this method being
                // called again.
                listener(view, item as Gift)
              }
            })
          }
        }
      }
    }
  }
}
