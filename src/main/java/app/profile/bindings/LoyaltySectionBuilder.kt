/*
 * Collects the configuration for a list section of ProfileCard.Loyalty items through chained
 * setters, and build() turns it into an ItemBinding. The built binding decides whether it can show
 * an item, forwards binding work to the binding action, and wires per-view click listeners that
 * return the clicked card. Each binding keeps a snapshot of the fields taken when build() ran, so
 * later setter calls only affect bindings built afterwards.
 */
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
import se.velrivik.pitch.model.entities.ProfileCard

class LoyaltySectionBuilder(private val layoutResId: Int) : ItemBinding.Builder<ProfileCard.Loyalty> {

  /**
   * Stays null until setLifecycleOwner is called.
   */
  private var lifecycleOwner: LifecycleOwner? = null
  /**
   * The three variable ids stay 0 when their setters are never called.
   */
  private var itemVariableId: Int = 0
  private var positionVariableId: Int = 0
  private var itemCountVariableId: Int = 0
  private var diffCallback: DiffUtil.ItemCallback<*>? = null
  /**
   * Keyed by id; putExtra with an id already present replaces the earlier value.
   */
  private val extras: SparseArray<Any?> = SparseArray<Any?>()
  /**
   * canHandle consults this only after the item passed the Loyalty type check.
   */
  private var handler: (ProfileCard.Loyalty) -> Boolean = AlwaysTruePredicate
  /**
   * One listener per view id, where View.NO_ID stands for the item root; registering the same id
   * again replaces its listener.
   */
  private val clickListeners: SparseArray<(View, ProfileCard.Loyalty) -> Unit> =
    SparseArray<(View, ProfileCard.Loyalty) -> Unit>()
  /**
   * Read from the builder at each bind call rather than copied in build().
   */
  private var bindingAction: (ViewDataBinding, ProfileCard.Loyalty, Int, Int) -> Unit = NoOpItemAction

  /**
   * Stores a value under id for the built binding; returns this so calls chain.
   */
  override fun putExtra(id: Int, extra: Any?): ItemBinding.Builder<ProfileCard.Loyalty> {
    this.extras.put(id, extra)
    return this
  }

  /** Sets the handler which is used for checking if the binding is able to handle an item. */
  override fun setHandler(handler: (ProfileCard.Loyalty) -> Boolean): ItemBinding.Builder<ProfileCard.Loyalty> {
    this.handler = handler
    return this
  }

  /** Sets the variable id which be used to bind number of this section items. */
  override fun setItemCountVariableId(id: Int): ItemBinding.Builder<ProfileCard.Loyalty> {
    this.itemCountVariableId = id
    return this
  }

  /** Sets the variable id which be used to bind items of this section. */
  override fun setItemVariableId(id: Int): ItemBinding.Builder<ProfileCard.Loyalty> {
    this.itemVariableId = id
    return this
  }

  /**
   * The lifecycle owner which will be used when binds data. */
  override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<ProfileCard.Loyalty> {
    this.lifecycleOwner = owner
    return this
  }

  /**
   * Sets the click listener for the specific element of this item. Provide [View.NO_ID] for item
   * click listener.
   */
  override fun setOnItemClickListener(
    @IdRes viewId: Int,
    listener: (View, ProfileCard.Loyalty) -> Unit
  ): ItemBinding.Builder<ProfileCard.Loyalty> {
    clickListeners.put(viewId, listener)
    return this
  }

  /** Sets the variable id of a position of the item. */
  override fun setPositionVariableId(id: Int): ItemBinding.Builder<ProfileCard.Loyalty> {
    positionVariableId = id
    return this
  }

  /**
   * The sparse arrays are cloned, so putExtra or setOnItemClickListener calls made afterwards do
   * not reach this binding.
   */
  override fun build(): ItemBinding<ProfileCard.Loyalty> {
    return object : ItemBinding<ProfileCard.Loyalty> {
      private val clickListeners: SparseArray<(View, ProfileCard.Loyalty) -> Unit>
      override val itemVariableId: Int
      override val positionVariableId: Int
      override val itemCountVariableId: Int
      override val layoutResId: Int
      override val lifecycleOwner: LifecycleOwner?
      override val extras: SparseArray<Any?>
      private val handler: (ProfileCard.Loyalty) -> Boolean
      override val diffCallback: DiffUtil.ItemCallback<*>?

      override fun canHandle(item: Any?): Boolean {
        // The type check runs first, so handler is never called with null or a non-Loyalty item.
        return item is ProfileCard.Loyalty && handler(item)
      }








      override fun onBindViewBinding(
        binding: ViewDataBinding,
        item: Any?,
        position: Int,
        count: Int
      ) {
        // The cast expects an item that canHandle accepted; any other type throws
        // ClassCastException.
        bindingAction(binding, item as ProfileCard.Loyalty, position, count)
      }

      override fun setupClickListeners(
        itemRootView: View,
        item: Any?
      ) {
        // Example: listeners registered under View.NO_ID and id 42 attach one to the root and one
        // to its child 42, each wrapper capturing this item.
        clickListeners.forEach { viewId, listener ->
          val view: View = if (viewId == View.NO_ID) {
            itemRootView
          } else {
            // Every registered id must exist in the item layout: a missing view comes back null,
            // and assigning it to the non-null View throws.
            itemRootView.findViewById(viewId)
          }
          view.setOnClickListener(LoyaltyClickListener(listener, item))
        }
      }

      /**
       * Runs when build() creates the object, so the copied values are those present at that call.
       */
      init {
        this.clickListeners = this@LoyaltySectionBuilder.clickListeners.clone()
        this.itemVariableId = this@LoyaltySectionBuilder.itemVariableId
        this.positionVariableId = this@LoyaltySectionBuilder.positionVariableId
        this.itemCountVariableId = this@LoyaltySectionBuilder.itemCountVariableId
        this.layoutResId = this@LoyaltySectionBuilder.layoutResId
        this.lifecycleOwner = this@LoyaltySectionBuilder.lifecycleOwner
        this.extras = this@LoyaltySectionBuilder.extras.clone()
        this.handler = this@LoyaltySectionBuilder.handler
        this.diffCallback = this@LoyaltySectionBuilder.diffCallback
      }
    }
  }
}
