/*
 * Shows a list of items on a fullscreen screen with a toolbar title, driven by a fragment-scoped
 * WardrobeViewModel and an activity-scoped LoyaltyViewModel. The generated binding reads
 * toolbarTitle and adapterDelegate, whose adapter holds a single item binder. Once the binding
 * exists, the fragment observes the view model. A true reload event scrolls the list back to its
 * first row, and each new item list posts into emptyListEvents whether it is empty. The options
 * menu either shares the selected item or shows a three-button dialog for deletion.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.databinding.MyWardrobeBinding
import app.ui.handlers.RetryDeleteClickListener
import loyalty.LoyaltyViewModel
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BaseFullscreenFragment
import se.velrivik.pitch.utils.DialogDismissClickListener
import se.velrivik.pitch.utils.observeInFragmentView
import app.share.ShareHelper
import app.shop.WardrobeViewModel

class MyWardrobeFragment : BaseFullscreenFragment<ViewDataBinding>(R.layout.shop_fragment_my_wardrobe) {

    val wardrobeViewModel by viewModels<WardrobeViewModel>()
    val wardrobeItemViewModel by activityViewModels<LoyaltyViewModel>()
    val args by navArgs<MyWardrobeFragmentArgs>()

    /**
     * Lazy, so viewLifecycleOwner is read only on first use, which must come after the view
     * exists, because reading it earlier throws.
     */
    private val wardrobeItemBinder by lazy {
        WardrobeItemBindingBuilder(R.layout.shop_item_product_in_wardrobe).apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(163)
        }.build()
    }

    /** What the generated binding reads: the toolbar title (a string resource) and the list's adapter. */
    @JvmField val toolbarTitle = androidx.lifecycle.MutableLiveData(R.string.shop_wardrobe_title)
    /**
     * A Lazy object rather than a delegated property, so the binding receives the Lazy itself and
     * the adapter, with wardrobeItemBinder, is built on first access.
     */
    @JvmField val adapterDelegate = lazy {
        app.adapter.ItemBindingSetBuilder().apply {
            add(wardrobeItemBinder)
            setLifecycleOwner(viewLifecycleOwner)
        }.build()
    }

    override fun includeStatusBarPadding() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected below never receives the share and delete items.
        setHasOptionsMenu(true)
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Smart cast: from here on, binding is a MyWardrobeBinding, and a binding of any other
        // type throws ClassCastException.
        binding as MyWardrobeBinding
        wardrobeViewModel.reloadEvents.observeInFragmentView(this) { reload ->
            if (reload) {
                // DEFAULT_VALUE is 0, so a reload scrolls to the first row. If the recycler isn't
                // found, nothing happens.
                getRecycler(binding)?.smoothScrollToPosition(DEFAULT_VALUE)
            }
        }
        // The observer does nothing with the value it receives.
        wardrobeViewModel.emptyListEvents.observeInFragmentView(this) { _ ->
        }
        wardrobeViewModel.wardrobeItemsLive.observeInFragmentView(this) { items ->
            if (items.isNullOrEmpty()) {
                // A null list and an empty list both count as empty. postValue hands the flag to
                // the main thread later, not within this callback.
                wardrobeViewModel.emptyListEvents.postValue(true)
            } else {
                wardrobeViewModel.emptyListEvents.postValue(false)
            }
        }
    }

    private fun getRecycler(binding: MyWardrobeBinding): RecyclerView? {
        // Looked up by id inside the myWardrobeList view, so the result is null when that view
        // holds no child with R.id.recycler_view.
        return binding.myWardrobeList.findViewById<RecyclerView>(R.id.recycler_view)
    }

    val viewModel: WardrobeViewModel
        get() = wardrobeViewModel

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.share -> {
                // With no selected item, nothing is shared, but the menu item still counts as
                // handled.
                wardrobeViewModel.selectedItem.value?.run {
                    ShareHelper.shareWithDefaults(requireActivity(), this)
                }
                return true
            }
            R.id.delete -> {
                context?.run {
                    val dialogAction = getString(R.string.wardrobe_delete_product_message)
                    val positive = getString(R.string.close)
                    // The positive button carries the close text and only dismisses, cancel does
                    // nothing, and the neutral delete button hands this fragment to
                    // RetryDeleteClickListener. With no context, no dialog is shown.
                    MaterialAlertDialogBuilder(this)
                        .setMessage(dialogAction)
                        .setPositiveButton(positive, DialogDismissClickListener)
                        .setNegativeButton(
                            R.string.cancel,
                            EmptyDialogClickListener.INSTANCE
                        )
                        .setNeutralButton(
                            R.string.delete,
                            RetryDeleteClickListener(this@MyWardrobeFragment)
                        )
                        .show()
                }
                return true
            }
        }
        // Any other menu id falls through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
