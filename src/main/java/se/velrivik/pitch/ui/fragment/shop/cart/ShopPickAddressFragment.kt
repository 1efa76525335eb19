/*
 * Lets the user pick a billing or delivery address from a loaded list and hands the choice back
 * through an activity-scoped view model. When the view is bound, the address from the arguments is
 * preselected and the list loaded, and rows report selections or open the add-address form.
 * setupObservers runs before the form opens, so the form's address-changed event reloads the list
 * and its close event leaves this picker. Leaving goes through navigateBack, which posts the
 * selected address with its type before navigating up.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import android.app.Application
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import actions.ObjectBoolAdapter
import actions.ObjectLambdaAdapter
import checkout.AddressListViewModel
import app.databinding.ShopPickAddressBinding
import app.state.ChatMessageState
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.AddressType
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.BaseFullscreenFragment
import se.velrivik.pitch.utils.NavigationUtils
import se.velrivik.pitch.utils.observeInFragment
import app.shop.cart.ActionPickAddresssToAddAddress
import app.shop.cart.AddressItemBuilder
import app.shop.cart.ShopPickAddressFragmentArgs

class ShopPickAddressFragment : BaseFullscreenFragment<ViewDataBinding>(R.layout.fragment_shop_pick_address) {

    override val canNavigateBack: Boolean = true

    override val instanceVariableId: Int = 51

    val pickAddressViewModel: AddressListViewModel by viewModels()

    /**
     * Activity-scoped, so it outlives this fragment and the screen it returns to can observe the
     * result.
     */
    private val resultViewModel: AddressPickerViewModel by activityViewModels()

    val addAddressViewModel: ShopAddAddressFragment.AddressEventsViewModel by activityViewModels()

    private val args: ShopPickAddressFragmentArgs by navArgs()
    private val addressType: AddressType by lazy {
        args.addressType
    }

    /** The address type for the layout's binding (the title), read from the arguments on first use. */
    @JvmField val addressTypeLazy: Lazy<AddressType> = lazy { addressType }

    /** Extra top padding of the list: the status bar's height, unless the base already pads the root. */
    @JvmField val stepCount = androidx.lifecycle.MutableLiveData(0)

    /**
     * Enabled from the start; routes system back through navigateBack so the result is posted
     * before leaving.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateBack()
        }
    }

    // Item binding for the rows of the address selector list
    @JvmField val adapterConfig = lazy {
        // Built on first access, which must come after the view exists because it takes
        // viewLifecycleOwner.
        AddressItemBuilder(R.layout.item_shop_address_selector).apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(4)
            putExtra(6, ObjectBoolAdapter(AddressSelectedCallback(this@ShopPickAddressFragment)))
            putExtra(40, ObjectLambdaAdapter(OpenAddressFormAction(this@ShopPickAddressFragment)))
            putExtra(171, pickAddressViewModel.selectedAddress)
        }.build()
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as ShopPickAddressBinding
        // getIdentifier returns 0 when the dimension is missing, giving no padding; e.g. a 63 px
        // status bar with no base padding gives 63.
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // The root already takes the status bar height when the base pads it.
        stepCount.value = if (includeStatusBarPadding() || statusBarId == 0) 0 else resources.getDimensionPixelSize(statusBarId)

        val address = args.selectedAddress
        pickAddressViewModel.selectedAddress.value = address
        // Cleared on each view creation, so navigateBack sends no close event unless something
        // sets it again.
        pickAddressViewModel.isPending = false
        pickAddressViewModel.loadAddresses()
    }

    override fun onStart() {
        super.onStart()
        // Removing before adding keeps one registration, and re-adding on each start puts it ahead
        // of callbacks added earlier; it is tied to this fragment's lifecycle.
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /** The add-address form's events are observed once per fragment, here and in OpenAddressFormAction. */
    internal var formObserversAdded = false
    internal var confirmObserverAdded = false

    // Listens for results of the add-address form, then opens it
    fun setupObservers() {
        // The flag stops the two observers being added again on repeated opens; navigation still
        // happens on every call.
        if (!formObserversAdded) {
            formObserversAdded = true
            addAddressViewModel.addressChangedEvent.observeInFragment(this@ShopPickAddressFragment) {
                pickAddressViewModel.loadAddresses()
            }
            addAddressViewModel.closeEvent.observeInFragment(this@ShopPickAddressFragment) {
                navigateBack()
            }
        }

        // The second argument tells the form whether the list is currently empty.
        NavigationUtils.navigate(findNavController(),
                ActionPickAddresssToAddAddress(null, pickAddressViewModel.addressList.isEmpty()))
    }

    fun navigateBack() {
        if (pickAddressViewModel.isPending) {
            resultViewModel.closeEvent.postValue(null)
        }
        // Nothing is posted when no address is selected; otherwise the pair carries which type was
        // being picked.
        pickAddressViewModel.selectedAddress.value?.let {
            resultViewModel.resultLiveData.postValue(addressType to it)
        }
        findNavController().navigateUp()
    }

    /**
     * Activity-wide channel back to the opener: the chosen type with its address, and a close
     * signal.
     */
    class AddressPickerViewModel(app: Application) : AndroidViewModel(app) {

        val resultLiveData = ChatMessageState<Pair<AddressType, Address>>()
        val closeEvent = ChatMessageState<Unit>()
    }

    companion object {

        const val INITIAL_VALUE = 0
    }
}
