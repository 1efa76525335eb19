/*
 * Collects the configuration for a list section of ProfileFragment.ProfileItemType items and turns
 * it into an ItemBinding on build(). Setters write builder fields and return the builder for
 * chaining; build() copies those fields into an anonymous binding. That binding filters items by
 * type and handler, forwards binding to the binding action, and attaches ClickListener wrappers
 * that pass the clicked item back to registered callbacks. Everything except the binding action is
 * fixed at build time.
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
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

class ProfileSectionBuilder(private val layoutResId: Int) : ItemBinding.Builder<ProfileFragment.ProfileItemType> {

  /**
   * Stays null until setLifecycleOwner is called.
   */
  private var lifecycleOwner: LifecycleOwner? = null
  /**
   * The three variable ids stay 0 unless their setters run.
   */
  private var itemVariableId: Int = 0
  private var positionVariableId: Int = 0
  private var itemCountVariableId: Int = 0
  private var diffCallback: DiffUtil.ItemCallback<*>? = null
  /**
   * Keyed by id; putting an id that is already present overwrites its value.
   */
  private val extras: SparseArray<Any?> = SparseArray<Any?>()
  /**
   * Only ever consulted for items that are already known to be ProfileItemType.
   */
  private var handler: (ProfileFragment.ProfileItemType) -> Boolean = AlwaysTruePredicate
  /**
   * Maps a view id to its listener, View.NO_ID meaning the whole item; a second registration for
   * one id replaces the first.
   */
  private val clickListeners: SparseArray<(View, ProfileFragment.ProfileItemType) -> Unit> =
    SparseArray<(View, ProfileFragment.ProfileItemType) -> Unit>()
  /**
   * The built binding reads this field from the builder on every bind instead of copying it.
   */
  private var bindingAction: (ViewDataBinding, ProfileFragment.ProfileItemType, Int, Int) -> Unit = NoOpItemAction

  /**
   * Stores a value under id for the built binding; returns this so calls chain.
   */
  override fun putExtra(id: Int, extra: Any?): ItemBinding.Builder<ProfileFragment.ProfileItemType> {
    this.extras.put(id, extra)
    return this
  }

  /** Sets the handler which is used for checking if the binding is able to handle an item. */
  override fun setHandler(handler: (ProfileFragment.ProfileItemType) -> Boolean): ItemBinding.Builder<ProfileFragment.ProfileItemType> {
    this.handler = handler
    return this
  }

  /** Sets the variable id which be used to bind number of this section items. */
  override fun setItemCountVariableId(id: Int): ItemBinding.Builder<ProfileFragment.ProfileItemType> {
    this.itemCountVariableId = id
    return this
  }

  /** Sets the variable id which be used to bind items of this section. */
  override fun setItemVariableId(id: Int): ItemBinding.Builder<ProfileFragment.ProfileItemType> {
    this.itemVariableId = id
    return this
  }

  /**
   * The lifecycle owner which will be used when binds data. */
  override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<ProfileFragment.ProfileItemType> {
    this.lifecycleOwner = owner
    return this
  }

  /**
   * Sets the click listener for the specific element of this item. Provide [View.NO_ID] for item
   * click listener.
   */
  override fun setOnItemClickListener(
    @IdRes
    viewId: Int,
    listener: (View, ProfileFragment.ProfileItemType) -> Unit
  ): ItemBinding.Builder<ProfileFragment.ProfileItemType> {
    clickListeners.put(viewId, listener)
    return this
  }

  /** Sets the variable id of a position of the item. */
  override fun setPositionVariableId(id: Int): ItemBinding.Builder<ProfileFragment.ProfileItemType> {
    positionVariableId = id
    return this
  }

  /**
   * Clones extras and clickListeners, so bindings built from one builder do not see each other's
   * later registrations.
   */
  override fun build(): ItemBinding<ProfileFragment.ProfileItemType> {
    return object : ItemBinding<ProfileFragment.ProfileItemType> {
      private val clickListeners: SparseArray<(View, ProfileFragment.ProfileItemType) -> Unit>
      override val itemVariableId: Int
      override val positionVariableId: Int
      override val itemCountVariableId: Int
      override val layoutResId: Int
      override val lifecycleOwner: LifecycleOwner?
      override val extras: SparseArray<Any?>
      private val handler: (ProfileFragment.ProfileItemType) -> Boolean
      override val diffCallback: DiffUtil.ItemCallback<*>?

      override fun canHandle(item: Any?): Boolean {
        // Short-circuit order keeps handler from ever receiving null or an item of another type.
        return item is ProfileFragment.ProfileItemType && handler(item)
      }








      override fun onBindViewBinding(
        binding: ViewDataBinding,
        item: Any?,
        position: Int,
        count: Int
      ) {
        // Relies on the item having passed canHandle; any other type throws ClassCastException.
        bindingAction(binding, item as ProfileFragment.ProfileItemType, position, count)
      }

      override fun setupClickListeners(
        itemRootView: View,
        item: Any?
      ) {
        // For each registered entry, finds the target view and attaches a ClickListener that
        // captures this item and casts it on click.
        clickListeners.forEach { viewId, listener ->
          val view: View = if (viewId == View.NO_ID) {
            // View.NO_ID makes the whole item row clickable.
            itemRootView
          } else {
            // The id must exist inside this item layout; otherwise the null result assigned to the
            // non-null View throws.
            itemRootView.findViewById(viewId)
          }
          view.setOnClickListener(ClickListener(listener, item))
        }
      }

      /**
       * Executes during build(), so every field holds the builder state of that moment.
       */
      init {
        this.clickListeners = this@ProfileSectionBuilder.clickListeners.clone()
        this.itemVariableId = this@ProfileSectionBuilder.itemVariableId
        this.positionVariableId = this@ProfileSectionBuilder.positionVariableId
        this.itemCountVariableId = this@ProfileSectionBuilder.itemCountVariableId
        this.layoutResId = this@ProfileSectionBuilder.layoutResId
        this.lifecycleOwner = this@ProfileSectionBuilder.lifecycleOwner
        this.extras = this@ProfileSectionBuilder.extras.clone()
        this.handler = this@ProfileSectionBuilder.handler
        this.diffCallback = this@ProfileSectionBuilder.diffCallback
      }
    }
  }
}
