/*
 * Shows a bottom sheet with a wheel picker, an optional title and cancel and OK buttons. The items
 * list is mirrored into the wheel's labels by itemsObserver, which is attached in onViewCreated
 * and removed in onDestroyView. The items and selectedValue are merged through a MediatorLiveData
 * into an Int that becomes the wheel's selected position. That value is passed with false the
 * first time for each view and true afterwards. Because the instance is retained, items, listeners
 * and LiveData outlive any one view.
 */
package app.ui.elements

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.databinding.WheelPickerDialogBinding
import app.content.LiveDataObserver
import app.content.ObserverDispatcher
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BaseBindingBottomSheetFragment
import se.velrivik.pitch.utils.observableToLiveData
import se.velrivik.pitch.utils.observeInFragmentView

class ItemSelectorFragment : BaseBindingBottomSheetFragment<WheelPickerDialogBinding>(R.layout.fragment_item_selector) {
    /**
     * The text is what the wheel shows for this item.
     */
    data class Item(@JvmField val value: Any?, val text: CharSequence, val onClick: (Item) -> Unit) {
        /** The click callback, as the Java listeners name it. */
        @JvmField
        val onSelected: (Item) -> Unit = onClick
    }

    @JvmField
    val items: ObservableArrayList<Item> = ObservableArrayList()
    /**
     * Is a set, so adding the same lambda instance twice registers it only once.
     */
    var itemClickListeners = hashSetOf<(Item) -> Unit>()
    @JvmField
    var selectedValue = MutableLiveData<Any?>(null)
    val title = MutableLiveData<CharSequence?>(null)

    override fun onBindingCreated(binding: WheelPickerDialogBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // Is local to each binding, so every new view applies its first position with the flag
        // false.
        var firstLoad = true

        title.observeInFragmentView(this) {
            binding.titleText.text = it
            // A null or blank title hides the title view.
            binding.titleText.isGone = it.isNullOrBlank()
        }

        binding.cancelButton.setOnClickListener(SheetClickListener(this))
        binding.okButton.setOnClickListener(SelectItemClickListener(this, binding))

        // The mediator has no value of its own; its two sources write the Int that the observer
        // below uses as the wheel position.
        MediatorLiveData<Int>().apply {
            addSource(items.observableToLiveData(), ObserverDispatcher(this, this@ItemSelectorFragment))
            addSource(selectedValue, LiveDataObserver(this@ItemSelectorFragment, this))
        }.observeInFragmentView(this) {
            binding.wheelPicker.setSelectedItemPosition(it, firstLoad.not())
            if (firstLoad) firstLoad = false
        }
    }

    val itemsObserver = object : ObservableList.OnListChangedCallback<ObservableList<Item>>() {
        override fun onChanged(sender: ObservableList<Item>?) {
            updateWheel(sender)
        }

        override fun onItemRangeChanged(sender: ObservableList<Item>?, positionStart: Int, itemCount: Int) {
            updateWheel(sender)
        }

        override fun onItemRangeInserted(sender: ObservableList<Item>?, positionStart: Int, itemCount: Int) {
            updateWheel(sender)
        }

        override fun onItemRangeMoved(sender: ObservableList<Item>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
            updateWheel(sender)
        }

        override fun onItemRangeRemoved(sender: ObservableList<Item>?, positionStart: Int, itemCount: Int) {
            updateWheel(sender)
        }

        private fun updateWheel(sender: ObservableList<Item>?) {
            // The callback can fire when there is no view, and then the update is skipped.
            if (hasBinding) {
                // A null sender clears the wheel.
                getBinding().wheelPicker.setData(sender?.map { it.text } ?: emptyList<CharSequence>())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, with its items and LiveData, across configuration changes.
        retainInstance = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors the add in onViewCreated, so a new view does not attach the observer a second
        // time.
        items.removeOnListChangedCallback(itemsObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        items.addOnListChangedCallback(itemsObserver)
        // The callback fires only on later changes, so the current items are pushed to the wheel
        // right away.
        itemsObserver.onChanged(items)
    }

    companion object {
        const val PAYLOAD_NOT_SET = 0
        /** The wheel position used when no item matches the selected value. */
        const val initialIndex = 0
    }
}
