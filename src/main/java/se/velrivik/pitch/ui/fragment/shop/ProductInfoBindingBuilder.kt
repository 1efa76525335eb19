/*
 * Collects RecyclerView item-binding settings for ProductInfo rows, then build() turns them into
 * an ItemBinding. Each setter stores its value and returns the same builder, so calls chain in any
 * order before build(). The built object copies the builder's fields when build() runs. It filters
 * items with canHandle, binds accepted items through the stored callback and attaches one
 * ProductInfoClickListener per registered view id. Setter calls made after build() do not reach a
 * binding that was already built.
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
import se.velrivik.pitch.model.entities.response.shop.ProductInfo

class ProductInfoBindingBuilder(private val layoutResId: Int) : ItemBinding.Builder<ProductInfo> {
  private var itemVariableId: Int = 0

  private var positionVariableId: Int = 0

  private var itemCountVariableId: Int = 0

  private var lifecycleOwner: LifecycleOwner? = null

  private var bindingCallback:
      Function4<@ParameterName("binding") ViewDataBinding, @ParameterName("item") ProductInfo,
      @ParameterName("position") Int, @ParameterName("itemCount") Int, Unit> = NoOpItemAction

  private var diffCallback: DiffUtil.ItemCallback<*>? = null

  /**
   * canHandle consults this filter only after the item has passed the ProductInfo type check.
   */
  private var handler: Function1<@ParameterName("item") ProductInfo, Boolean> = AlwaysTruePredicate

  /**
   * Keyed by view id, where View.NO_ID targets the row's root view. Registering the same key twice
   * replaces the earlier listener.
   */
  private val clickListeners: SparseArray<Function2<View, ProductInfo, Unit>> = SparseArray()

  /**
   * Extra values for the binding, keyed by int. A repeated key overwrites the earlier value.
   */
  private val extras: SparseArray<Any?> = SparseArray()

  public override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<ProductInfo> {
    this.itemVariableId = itemVariableId
    return this
  }

  public override
      fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<ProductInfo> {
    this.positionVariableId = positionVariableId
    return this
  }

  public override fun setItemCountVariableId(itemCountVariableId: Int):
      ItemBinding.Builder<ProductInfo> {
    this.itemCountVariableId = itemCountVariableId
    return this
  }

  public override
      fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<ProductInfo> {
    this.lifecycleOwner = lifecycleOwner
    return this
  }

  public override
      fun setHandler(handler: Function1<@ParameterName("item") ProductInfo, Boolean>):
      ItemBinding.Builder<ProductInfo> {
    this.handler = handler
    return this
  }

  public override fun setOnItemClickListener(key: Int, onClick: Function2<View, ProductInfo,
      Unit>): ItemBinding.Builder<ProductInfo> {
    this.clickListeners.put(key, onClick)
    return this
  }

  public override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<ProductInfo> {
    this.extras.put(key, value)
    return this
  }

  public override fun build(): ItemBinding<ProductInfo> = object : ItemBinding<ProductInfo> {
    override val itemVariableId: Int = this@ProductInfoBindingBuilder.itemVariableId

    override val positionVariableId: Int = this@ProductInfoBindingBuilder.positionVariableId

    override val itemCountVariableId: Int = this@ProductInfoBindingBuilder.itemCountVariableId

    override val layoutResId: Int = this@ProductInfoBindingBuilder.layoutResId

    override val lifecycleOwner: LifecycleOwner? = this@ProductInfoBindingBuilder.lifecycleOwner

    override val diffCallback: DiffUtil.ItemCallback<*>? =
        this@ProductInfoBindingBuilder.diffCallback

    private val handler: Function1<@ParameterName("item") ProductInfo, Boolean> =
        this@ProductInfoBindingBuilder.handler

    // Cloned so that listeners registered on the builder after build() do not change this binding.
    private val clickListeners: SparseArray<Function2<View, ProductInfo, Unit>> =
        this@ProductInfoBindingBuilder.clickListeners.clone()

    override val extras: SparseArray<Any?> = this@ProductInfoBindingBuilder.extras.clone()

    override
        // Null or any other type returns false through short-circuiting, and handler is never
        // called for it.
        fun canHandle(item: Any?): Boolean = item is ProductInfo && handler.invoke(item)

    override fun onBindViewBinding(
      binding: ViewDataBinding,
      item: Any?,
      position: Int,
      itemCount: Int
    ) {
      // Expects canHandle to have accepted the item. Any other type fails the cast with a
      // ClassCastException.
      bindingCallback.invoke(binding, item as ProductInfo, position, itemCount)
    }

    override fun setupClickListeners(itemView: View, item: Any?) {
      // Each listener captures the item passed here, so this must run again whenever the row is
      // rebound, or clicks report the old item. With no registered listeners, nothing is set.
      for (i in 0 until clickListeners.size()) {
        val viewId = clickListeners.keyAt(i)
        // A key of View.NO_ID (-1) means the whole row. Any other key is looked up as a child view
        // id inside it.
        val view: View = if (viewId == View.NO_ID) itemView else itemView.findViewById(viewId)
        view.setOnClickListener(ProductInfoClickListener(clickListeners.valueAt(i), item))
      }
    }
  }
}
