/*
 * Gathers item-binding settings for WardrobeItem rows in a RecyclerView through chainable setters.
 * Each setter returns this builder, so they may be called in any order before build(). build()
 * produces an ItemBinding that copies the current fields and clones the listener and extras
 * arrays. That binding accepts only WardrobeItem values the handler approves and forwards binding
 * to the stored callback. It also wires one WardrobeItemClickListener per registered view id.
 * Later builder changes leave already built bindings untouched.
 */
package se.velrivik.pitch.ui.fragment.shop

import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem

class WardrobeItemBindingBuilder(private val layoutResId: Int) : ItemBinding.Builder<WardrobeItem> {
  private var itemVariableId: Int = 0

  private var positionVariableId: Int = 0

  private var itemCountVariableId: Int = 0

  private var lifecycleOwner: LifecycleOwner? = null

  private var bindingCallback:
      Function4<@ParameterName("binding") ViewDataBinding, @ParameterName("item") WardrobeItem, @ParameterName("position") Int, @ParameterName("itemCount") Int, Unit> =
      NoOpItemAction

  private var diffCallback: DiffUtil.ItemCallback<*>? = null

  /**
   * Extra acceptance test, applied only to items already known to be WardrobeItem.
   */
  private var handler: Function1<@ParameterName("item") WardrobeItem, Boolean> = AlwaysTruePredicate

  /**
   * One listener per view id. put replaces an existing entry for the same id, and View.NO_ID
   * stands for the row itself.
   */
  private val clickListeners: SparseArray<Function2<View, WardrobeItem, Unit>> = SparseArray()

  /**
   * Int-keyed extra values exposed on the built binding. The last put for a key wins.
   */
  private val extras: SparseArray<Any?> = SparseArray()

  public override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<WardrobeItem> {
    this.itemVariableId = itemVariableId
    return this
  }

  public override
      fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<WardrobeItem> {
    this.positionVariableId = positionVariableId
    return this
  }

  public override fun setItemCountVariableId(itemCountVariableId: Int):
      ItemBinding.Builder<WardrobeItem> {
    this.itemCountVariableId = itemCountVariableId
    return this
  }

  public override
      fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<WardrobeItem> {
    this.lifecycleOwner = lifecycleOwner
    return this
  }

  public override
      fun setHandler(handler: Function1<@ParameterName("item") WardrobeItem, Boolean>):
      ItemBinding.Builder<WardrobeItem> {
    this.handler = handler
    return this
  }

  public override fun setOnItemClickListener(key: Int, onClick: Function2<View, WardrobeItem,
      Unit>): ItemBinding.Builder<WardrobeItem> {
    this.clickListeners.put(key, onClick)
    return this
  }

  public override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<WardrobeItem> {
    this.extras.put(key, value)
    return this
  }

  public override fun build(): ItemBinding<WardrobeItem> = object : ItemBinding<WardrobeItem> {
    override val itemVariableId: Int = this@WardrobeItemBindingBuilder.itemVariableId

    override val positionVariableId: Int = this@WardrobeItemBindingBuilder.positionVariableId

    override val itemCountVariableId: Int = this@WardrobeItemBindingBuilder.itemCountVariableId

    override val layoutResId: Int = this@WardrobeItemBindingBuilder.layoutResId

    override val lifecycleOwner: LifecycleOwner? = this@WardrobeItemBindingBuilder.lifecycleOwner

    override val diffCallback: DiffUtil.ItemCallback<*>? =
        this@WardrobeItemBindingBuilder.diffCallback

    private val handler: Function1<@ParameterName("item") WardrobeItem, Boolean> =
        this@WardrobeItemBindingBuilder.handler

    private val clickListeners: SparseArray<Function2<View, WardrobeItem, Unit>> =
        this@WardrobeItemBindingBuilder.clickListeners.clone()

    override val extras: SparseArray<Any?> = this@WardrobeItemBindingBuilder.extras.clone()

    override
        // Returns false for null or foreign types without invoking handler, because && stops at
        // the failed type check.
        fun canHandle(item: Any?): Boolean = item is WardrobeItem && handler.invoke(item)

    override fun onBindViewBinding(
      binding: ViewDataBinding,
      item: Any?,
      position: Int,
      itemCount: Int
    ) {
      // Relies on canHandle having approved the item beforehand. A non-WardrobeItem throws a
      // ClassCastException at this cast.
      bindingCallback.invoke(binding, item as WardrobeItem, position, itemCount)
    }

    override fun setupClickListeners(itemView: View, item: Any?) {
      // Every listener stores the item given in this call, so the call has to be repeated on each
      // rebind to keep clicks pointing at the current item.
      for (i in 0 until clickListeners.size()) {
        val viewId = clickListeners.keyAt(i)
        // View.NO_ID (-1) selects itemView itself. Every other key is resolved with findViewById
        // under the row.
        val view: View = if (viewId == View.NO_ID) itemView else itemView.findViewById(viewId)
        view.setOnClickListener(WardrobeItemClickListener(clickListeners.valueAt(i), item))
      }
    }
  }
}
