/*
 * Shows a bottom sheet listing the districts of one city and hands the chosen district to a
 * caller-supplied callback. newInstance puts the city in the arguments bundle and sets the
 * callback, then onBindingCreated copies the city into the view model. The list content is
 * described by adapterBindings, an item binding set built from two hand-written builders: one for
 * District rows and one for String headers. Each builder stores its settings in mutable fields,
 * and build() takes a snapshot of them, so every setter call must come before build().
 */
package se.velrivik.pitch.ui.fragment.shop

import android.app.Dialog
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.ItemBinding
import app.adapter.ItemBindingSet
import app.adapter.ItemBindingSetBuilder
import app.databinding.ShopFragmentBinding2 as FragmentShopDistrictPickerBinding
import app.shop.CityViewModel
import actions.ObjectLambdaAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.BaseBindingBottomSheetFragment

class DistrictPickerFragment : BaseBindingBottomSheetFragment<FragmentShopDistrictPickerBinding>(R.layout.fragment_shop_district_picker) {

  override val instanceVariableId = 51

  /**
   * Defaults to a no-op, so a picker made without newInstance does nothing on a pick; only the
   * city goes into the arguments, while this callback lives on the instance itself.
   */
  var districtSelectedListener: (Address.District) -> Unit = {}

  /**
   * Scoped to this fragment, so each picker instance holds its own selected city.
   */
  val viewModel: CityViewModel by viewModels()

  // Picking a district reports it to the listener and closes the sheet.
  private val districtItemBinding: ItemBinding<Address.District> = DistrictItemBuilder(R.layout.view_item_district).apply {
    // Each district row receives its District through the layout variable with this id.
    setItemVariableId(39)
    // Passed as an extra rather than through setOnItemClickListener, so the row layout decides
    // which view fires it; the listener runs before dismiss(), so the caller gets the district
    // before the sheet closes.
    putExtra(99, ObjectLambdaAdapter { district: Address.District ->
      districtSelectedListener(district)
      dismiss()
    })
  }.build()

  /**
   * Header rows are plain String items, and canHandle matches by type, so any String in the list
   * gets this header layout.
   */
  private val headerItemBinding: ItemBinding<String> = HeaderItemBuilder(R.layout.view_item_shop_picker_header).apply {
    setItemVariableId(66)
  }.build()

  /**
   * A District is never a String, so for any item at most one of the two canHandle checks can
   * return true.
   */
  val adapterBindings: ItemBindingSet = ItemBindingSetBuilder().apply {
    add(districtItemBinding)
    add(headerItemBinding)
    setLifecycleOwner(this@DistrictPickerFragment)
  }.build()

  override fun onBindingCreated(binding: FragmentShopDistrictPickerBinding, savedInstanceState: Bundle?) {
    super.onBindingCreated(binding, savedInstanceState)

    // If the argument is missing, viewModel.selectedCity keeps whatever value it already had; the
    // key must match the one written in newInstance.
    arguments?.getParcelable<Address.City>("city")?.let { viewModel.selectedCity = it }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run in onCreate, before onCreateDialog builds the dialog, or the bottom-sheet theme is
    // not applied.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_BottomSheet_Dialog)
    // Keeps this instance, and with it the listener lambda, across configuration changes.
    retainInstance = true
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // The cast assumes the base class creates a BottomSheetDialog; starting expanded shows the
    // whole list without the user dragging it up first.
    return super.onCreateDialog(savedInstanceState).apply {
      (this as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
  }

  companion object {
    /** The district picker for the districts of this city; the pick goes to the listener. */
    fun newInstance(city: Address.City, listener: (Address.District) -> Unit) =
      DistrictPickerFragment().apply {
        // The key "city" is read back in onBindingCreated.
        arguments = Bundle().apply { putParcelable("city", city) }
        districtSelectedListener = listener
      }
  }

  /**
   * Builds ItemBinding objects for String rows; each setter stores one value and returns this for
   * chaining, and build() copies the current values so later setter calls do not change bindings
   * already built.
   */
  class HeaderItemBuilder(private val layoutId: Int) : ItemBinding.Builder<String> {
    private var lifecycleOwner: LifecycleOwner? = null
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0

    private val extras = SparseArray<Any>()
    // Accepts every item unless a handler is set.
    private var handler: (String) -> Boolean = { true }
    private val clickListeners = SparseArray<(View, String) -> Unit>()
    private var bindingCallback: (ViewDataBinding, String, Int, Int) -> Unit = { _, _, _, _ -> }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<String> {
      this.lifecycleOwner = lifecycleOwner
      return this
    }

    override fun setItemVariableId(value: Int): ItemBinding.Builder<String> {
      this.itemVariableId = value
      return this
    }

    override fun setPositionVariableId(value: Int): ItemBinding.Builder<String> {
      this.positionVariableId = value
      return this
    }

    override fun setItemCountVariableId(value: Int): ItemBinding.Builder<String> {
      this.itemCountVariableId = value
      return this
    }

    /**
     * A second put with the same id replaces the earlier value.
     */
    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<String> {
      extras.put(id, value)
      return this
    }

    override fun setHandler(handler: (String) -> Boolean): ItemBinding.Builder<String> {
      this.handler = handler
      return this
    }

    /**
     * The id View.NO_ID targets the row's root view; any other id is looked up inside the row when
     * listeners are attached.
     */
    override fun setOnItemClickListener(id: Int, onClick: (View, String) -> Unit): ItemBinding.Builder<String> {
      clickListeners.put(id, onClick)
      return this
    }

    override fun build(): ItemBinding<String> {
      // Cloning the arrays and copying each field into a local means the returned object captures
      // these values rather than the builder, so further setter calls leave it unchanged.
      val clickListeners = this.clickListeners.clone()
      val extras = this.extras.clone()
      val handler = this.handler
      val lifecycleOwner = this.lifecycleOwner
      val diffCallback = this.diffCallback
      val layoutId = this.layoutId
      val itemVariableId = this.itemVariableId
      val positionVariableId = this.positionVariableId
      val itemCountVariableId = this.itemCountVariableId
      return object : ItemBinding<String> {
        override val extras = extras
        /**
         * An item is accepted only if it is a String and the handler returns true; null fails the
         * type check.
         */
        override fun canHandle(item: Any?) = item is String && handler(item)
        override val lifecycleOwner = lifecycleOwner
        override val diffCallback = diffCallback
        override val layoutResId = layoutId
        override val itemVariableId = itemVariableId
        override val positionVariableId = positionVariableId
        override val itemCountVariableId = itemCountVariableId
        /**
         * Casts to String, so this should only receive items this binding's canHandle accepted.
         */
        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) = bindingCallback(binding, item as String, position, itemCount)
        /**
         * For each registered (viewId, listener) pair, sets a click listener on the root or on the
         * child with that id; an entry under NO_ID makes the whole row clickable and passes the
         * clicked view and the item.
         */
        override fun setupClickListeners(rootView: View, item: Any?) = clickListeners.forEach { viewId, listener ->
          (if (viewId == View.NO_ID)
            rootView
          else
            rootView.findViewById<View>(viewId)
            ).setOnClickListener { listener(it, item as String) }
        }
      }
    }
  }



  /**
   * Mirrors HeaderItemBuilder but is typed for Address.District, so canHandle accepts only
   * District items and the bind and click paths cast to District.
   */
  class DistrictItemBuilder(private val layoutId: Int) : ItemBinding.Builder<Address.District> {
    private var lifecycleOwner: LifecycleOwner? = null
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0

    private val extras = SparseArray<Any>()
    // Accepts every item unless a handler is set.
    private var handler: (Address.District) -> Boolean = { true }
    private val clickListeners = SparseArray<(View, Address.District) -> Unit>()
    private var bindingCallback: (ViewDataBinding, Address.District, Int, Int) -> Unit = { _, _, _, _ -> }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Address.District> {
      this.lifecycleOwner = lifecycleOwner
      return this
    }

    override fun setItemVariableId(value: Int): ItemBinding.Builder<Address.District> {
      this.itemVariableId = value
      return this
    }

    override fun setPositionVariableId(value: Int): ItemBinding.Builder<Address.District> {
      this.positionVariableId = value
      return this
    }

    override fun setItemCountVariableId(value: Int): ItemBinding.Builder<Address.District> {
      this.itemCountVariableId = value
      return this
    }

    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<Address.District> {
      extras.put(id, value)
      return this
    }

    override fun setHandler(handler: (Address.District) -> Boolean): ItemBinding.Builder<Address.District> {
      this.handler = handler
      return this
    }

    override fun setOnItemClickListener(id: Int, onClick: (View, Address.District) -> Unit): ItemBinding.Builder<Address.District> {
      clickListeners.put(id, onClick)
      return this
    }

    /**
     * Snapshots the settings just as HeaderItemBuilder.build does; the district picker sets the
     * item variable id and one extra before calling this.
     */
    override fun build(): ItemBinding<Address.District> {
      val clickListeners = this.clickListeners.clone()
      val extras = this.extras.clone()
      val handler = this.handler
      val lifecycleOwner = this.lifecycleOwner
      val diffCallback = this.diffCallback
      val layoutId = this.layoutId
      val itemVariableId = this.itemVariableId
      val positionVariableId = this.positionVariableId
      val itemCountVariableId = this.itemCountVariableId
      return object : ItemBinding<Address.District> {
        override val extras = extras
        /**
         * Null and non-District items are rejected before the handler runs.
         */
        override fun canHandle(item: Any?) = item is Address.District && handler(item)
        override val lifecycleOwner = lifecycleOwner
        override val diffCallback = diffCallback
        override val layoutResId = layoutId
        override val itemVariableId = itemVariableId
        override val positionVariableId = positionVariableId
        override val itemCountVariableId = itemCountVariableId
        override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) = bindingCallback(binding, item as Address.District, position, itemCount)
        override fun setupClickListeners(rootView: View, item: Any?) = clickListeners.forEach { viewId, listener ->
          (if (viewId == View.NO_ID)
            rootView
          else
            rootView.findViewById<View>(viewId)
            ).setOnClickListener { listener(it, item as Address.District) }
        }
      }
    }
  }
}
