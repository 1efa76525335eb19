package app.profile.bindings

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.gwen.model.Tier

/**
 * Builds bindings for Tier items. Each build() takes a snapshot, so setters called afterwards only
 * affect bindings built later.
 */
class TierSectionBuilder(private val layoutResId: Int) : ItemBinding.Builder<Tier> {

  private var lifecycleOwner: LifecycleOwner? = null
  private var itemVariableId: Int = 0
  private var positionVariableId: Int = 0
  private var itemCountVariableId: Int = 0
  private var diffCallback: DiffUtil.ItemCallback<*>? = null
  private val extras: SparseArray<Any?> = SparseArray<Any?>()
  /**
   * This accepts every tier, leaving the Tier type check as the only filter.
   */
  private var handler: (Tier) -> Boolean = AlwaysTruePredicate
  private val clickListeners: SparseArray<(View, Tier) -> Unit> =
    SparseArray<(View, Tier) -> Unit>()
  /**
   * No setter changes this, so built bindings always use NoOpItemAction.
   */
  private var bindingAction: (ViewDataBinding, Tier, Int, Int) -> Unit = NoOpItemAction

  override fun putExtra(id: Int, extra: Any?): ItemBinding.Builder<Tier> {
    this.extras.put(id, extra)
    return this
  }

  /** Sets the handler which is used for checking if the binding is able to handle an item. */
  override fun setHandler(handler: (Tier) -> Boolean): ItemBinding.Builder<Tier> {
    this.handler = handler
    return this
  }

  /** Sets the variable id which be used to bind number of this section items. */
  override fun setItemCountVariableId(id: Int): ItemBinding.Builder<Tier> {
    this.itemCountVariableId = id
    return this
  }

  /** Sets the variable id which be used to bind items of this section. */
  override fun setItemVariableId(id: Int): ItemBinding.Builder<Tier> {
    this.itemVariableId = id
    return this
  }

  /**
   * The lifecycle owner which will be used when binds data. */
  override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<Tier> {
    this.lifecycleOwner = owner
    return this
  }

  /**
   * Sets the click listener for the specific element of this item. Provide [View.NO_ID] for item
   * click listener.
   */
  override fun setOnItemClickListener(
    @IdRes viewId: Int,
    listener: (View, Tier) -> Unit
  ): ItemBinding.Builder<Tier> {
    // Keyed by view id, so a second listener for the same id replaces the first.
    clickListeners.put(viewId, listener)
    return this
  }

  /** Sets the variable id of a position of the item. */
  override fun setPositionVariableId(id: Int): ItemBinding.Builder<Tier> {
    positionVariableId = id
    return this
  }

  override fun build(): ItemBinding<Tier> {
    return object : ItemBinding<Tier> {
      private val clickListeners: SparseArray<(View, Tier) -> Unit>
      override val itemVariableId: Int
      override val positionVariableId: Int
      override val itemCountVariableId: Int
      override val layoutResId: Int
      override val lifecycleOwner: LifecycleOwner?
      override val extras: SparseArray<Any?>
      private val handler: (Tier) -> Boolean
      override val diffCallback: DiffUtil.ItemCallback<*>?

      override fun canHandle(item: Any?): Boolean {
        // Non-Tier and null items are rejected before the handler runs, so the handler always
        // receives a Tier.
        return item is Tier && handler(item)
      }








      override fun onBindViewBinding(
        binding: ViewDataBinding,
        item: Any?,
        position: Int,
        count: Int
      ) {
        // This assumes canHandle accepted the item; anything that is not a Tier throws
        // ClassCastException here.
        bindingAction(binding, item as Tier, position, count)
      }

      override fun setupClickListeners(
        itemRootView: View,
        item: Any?
      ) {
        // The View.NO_ID key targets the item root; other ids are resolved with findViewById on
        // that root.
        clickListeners.forEach { viewId, listener ->
          val view: View = if (viewId == View.NO_ID) {
            itemRootView
          } else {
            itemRootView.findViewById(viewId)
          }
          // The listener captures this item, so rebinding a recycled view must call this again to
          // refresh it.
          view.setOnClickListener(TierClickListener(listener, item))
        }
      }

      init {
        // The clones keep builder changes made after build() out of this binding. The values
        // inside are shared, not copied.
        this.clickListeners = this@TierSectionBuilder.clickListeners.clone()
        this.itemVariableId = this@TierSectionBuilder.itemVariableId
        this.positionVariableId = this@TierSectionBuilder.positionVariableId
        this.itemCountVariableId = this@TierSectionBuilder.itemCountVariableId
        this.layoutResId = this@TierSectionBuilder.layoutResId
        this.lifecycleOwner = this@TierSectionBuilder.lifecycleOwner
        this.extras = this@TierSectionBuilder.extras.clone()
        this.handler = this@TierSectionBuilder.handler
        this.diffCallback = this@TierSectionBuilder.diffCallback
      }
    }
  }
}
