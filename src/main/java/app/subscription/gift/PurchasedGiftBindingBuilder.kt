/*
 * Builds the ItemBinding that describes how a PurchasedGiftDetails row is inflated, bound and made
 * clickable. The mutable JvmField properties and the chainable setters both write the same builder
 * state. build then takes a snapshot of it: the ids, layout, lifecycle owner, diff callback and
 * predicate are copied by reference, and the extras and listener maps are cloned. The only value
 * still read live from the builder afterwards is bindingHandler, which onBindViewBinding looks up
 * on each call.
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
import se.velrivik.pitch.model.entities.response.giftsubscription.PurchasedGiftDetails

class PurchasedGiftBindingBuilder(@JvmField val layoutResId: Int) : ItemBinding.Builder<PurchasedGiftDetails> {
  @JvmField var lifecycleOwner: LifecycleOwner? = null
  @JvmField var itemVariableId: Int = 0
  @JvmField var positionVariableId: Int = 0
  @JvmField var itemCountVariableId: Int = 0
  @JvmField var diffCallback: DiffUtil.ItemCallback<*>? = null

  @JvmField val extras: SparseArray<Any> = SparseArray()
  /**
   * Filter used by canHandle after the type check. Replacing it lets one row type accept only some
   * PurchasedGiftDetails items.
   */
  @JvmField var handler: (PurchasedGiftDetails) -> Boolean = AlwaysTruePredicate
  @JvmField val clickListeners: SparseArray<(View, PurchasedGiftDetails) -> Unit> = SparseArray()
  /**
   * Receives the binding, the item, its position and the item count. It is called for every bind
   * and is the only place this builder does row-specific work.
   */
  @JvmField var bindingHandler: (ViewDataBinding, PurchasedGiftDetails, Int, Int) -> Unit = NoOpItemAction

  override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<PurchasedGiftDetails> {
    return this.apply {
      extras.put(key, value)
    }
  }

  override fun setHandler(handler: (PurchasedGiftDetails) -> Boolean): ItemBinding.Builder<PurchasedGiftDetails> {
    return this.apply {
      this.handler = handler
    }
  }

  override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<PurchasedGiftDetails> {
    return this.apply {
      this.itemCountVariableId = itemCountVariableId
    }
  }

  override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<PurchasedGiftDetails> {
    return this.apply {
      this.itemVariableId = itemVariableId
    }
  }

  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<PurchasedGiftDetails> {
    return this.apply {
      this.lifecycleOwner = lifecycleOwner
    }
  }

  /**
   * A later call with the same viewId replaces the earlier listener. Passing -1 attaches the
   * listener to the row's root view.
   */
  override fun setOnItemClickListener(viewId: Int, onClick: (View, PurchasedGiftDetails) -> Unit): ItemBinding.Builder<PurchasedGiftDetails> {
    return this.apply {
      this.clickListeners.put(viewId, onClick)
    }
  }

  override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<PurchasedGiftDetails> {
    return this.apply {
      this.positionVariableId = positionVariableId
    }
  }

  override fun build(): ItemBinding<PurchasedGiftDetails> {
    return object : ItemBinding<PurchasedGiftDetails> {
      override val itemVariableId: Int = this@PurchasedGiftBindingBuilder.itemVariableId

      override val positionVariableId: Int = this@PurchasedGiftBindingBuilder.positionVariableId

      override val itemCountVariableId: Int = this@PurchasedGiftBindingBuilder.itemCountVariableId

      override val layoutResId: Int = this@PurchasedGiftBindingBuilder.layoutResId

      override val lifecycleOwner: LifecycleOwner? = this@PurchasedGiftBindingBuilder.lifecycleOwner

      /**
       * The clone holds the extras as they were at build time. Keys put afterwards appear only in
       * bindings built later.
       */
      override val extras: SparseArray<Any> = this@PurchasedGiftBindingBuilder.extras.clone()

      private val clickListeners: SparseArray<(View, PurchasedGiftDetails) -> Unit> = this@PurchasedGiftBindingBuilder.clickListeners.clone()

      override val diffCallback: DiffUtil.ItemCallback<*>? = this@PurchasedGiftBindingBuilder.diffCallback

      private val handler: (PurchasedGiftDetails) -> Boolean = this@PurchasedGiftBindingBuilder.handler

      override fun canHandle(item: Any?): Boolean {
        // Returns false for null or for any other type, so an adapter with several bindings can
        // try each one in turn.
        return item is PurchasedGiftDetails && handler(item)
      }

      override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
        // The unchecked cast relies on the adapter only binding items that passed canHandle. Any
        // other item throws ClassCastException.
        this@PurchasedGiftBindingBuilder.bindingHandler(binding, item as PurchasedGiftDetails, position, itemCount)
      }

      override fun setupClickListeners(view: View, item: Any?) {
        clickListeners.apply {
          // Every id in the map must be present in the row view, except -1, which maps to the root
          // view.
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
                // The item passed to setupClickListeners is captured here, so the click reports
                // that item and not the row's current data.
                listener(view, item as PurchasedGiftDetails)
              }
            })
          }
        }
      }
    }
  }
}
