/*
 * Shows the form for adding or editing a shop address and drives it through AddressViewModel. When
 * the binding is created, the form is prefilled from the navigation argument if one is given;
 * otherwise a default country is loaded from the shop API. The view model's events are routed to
 * action objects that close the form, dismiss it, report success or ask about discarding changes.
 * The country, city and district pickers chain into one another, and each first opens the one it
 * depends on while that field is still empty. Back presses call save on the view model, and
 * AddressEventsViewModel is shared at activity scope so that other screens receive the results.
 */
package se.velrivik.pitch.ui.fragment.shop.cart

import app.shop.cart.AddAddressCloseAction
import app.shop.cart.AddAddressDiscardDialogAction
import app.shop.cart.AddAddressDismissAction
import app.shop.cart.ShopAddAddressFragmentArgs as AddAddressFragmentArgs
import app.shop.cart.AddAddressSuccessAction
import app.shop.cart.ShopAddAddressCloseHandler
import android.app.Application
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.navigation.fragment.navArgs
import checkout.AddressViewModel
import data.CountryMapper
import data.DefaultCountryConsumer
import app.data.ResultConsumer2 as DefaultCountryErrorHandler
import app.databinding.ShopAddAddressBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import app.pipeline.DispatchingConsumer
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.ui.fragment.shop.CountryPickerFragment
import se.velrivik.pitch.ui.fragment.shop.ShopCityPickerFragment
import se.velrivik.pitch.ui.fragment.shop.DistrictPickerFragment
import se.velrivik.pitch.utils.BaseFullscreenFragment
import se.velrivik.pitch.utils.NavigationUtils
import se.velrivik.pitch.utils.observeInFragmentView
import app.state.ChatMessageState

class ShopAddAddressFragment : BaseFullscreenFragment<ViewDataBinding>(R.layout.fragment_shop_add_address) {

    /** The open discard-changes dialog, if any. */
    @JvmField var dialog: androidx.appcompat.app.AlertDialog? = null

    /** The form is drawn behind the system bars: its top and bottom padding follow their insets. */
    @JvmField val paddingTop = androidx.lifecycle.MutableLiveData(0)
    @JvmField val paddingBottom = androidx.lifecycle.MutableLiveData(0)


    /**
     * Each alias below returns the same instance as the event it names, so posting under one name
     * reaches observers that use any of its names.
     */
    class AddressEventsViewModel(app: Application) : AndroidViewModel(app) {
        var countryEvent = ChatMessageState<Unit>()
        var cityEvent = ChatMessageState<Unit>()
        var districtEvent = ChatMessageState<Unit>()

        /** Posted when the form saved the address: the address list and the cart reload. */
        val successEvent = ChatMessageState<Unit>()
        /** Posted when the form is closed: the address picker goes back as well. */
        val closeEvent = ChatMessageState<Unit>()
        /** Posted when the form is left through its navigate event: the picker reloads pending. */
        val dismissEvent = ChatMessageState<Unit>()

        /** The cart's and the picker's names for the saved-address event. */
        val addressChangedEvent: ChatMessageState<Unit> get() = successEvent
        val addressEvent: ChatMessageState<Unit> get() = successEvent
        // confirmEvent is the same object as dismissEvent, and refreshEvent is the same object as
        // closeEvent.
        val confirmEvent: ChatMessageState<Unit> get() = dismissEvent
        val refreshEvent: ChatMessageState<Unit> get() = closeEvent
    }

    override val lightStatusBar: Boolean = true

    override val instanceVariableId: Int = 51

    val addressViewModel: AddressViewModel by viewModels()

    /**
     * Scoped to the activity, so this instance outlives the fragment and is the one other
     * fragments in the same activity receive.
     */
    val eventsViewModel: ShopAddAddressFragment.AddressEventsViewModel by
    activityViewModels()

    private val navArgs: AddAddressFragmentArgs by navArgs()

    /**
     * With no country chosen, this opens the country picker with chainCity set and passes
     * chainDistrict along, so one tap can walk country, then city, then district.
     */
    fun showCityPicker(chainDistrict: Boolean = false) {
        val country = addressViewModel.countryField.value
        if (country == null) {
            // A city can only be picked once a country is known
            showCountryPicker(chainCity = true, chainDistrict = chainDistrict)
        } else {
            // With chainDistrict set, picking a city goes straight on to showDistrictPicker, which
            // opens the district list only if cityField holds a value by then and otherwise goes
            // back to the city picker.
            val listener: (Address.City) -> Unit = { city ->
                NavigationUtils.dispatch(SetCityAction(this, city))
                if (chainDistrict) {
                    showDistrictPicker()
                }
            }
            ShopCityPickerFragment.newInstance(country, listener)
                    .show(childFragmentManager, "ShopCityPickerDialogFragment")
        }

    }

    /**
     * chainCity makes the country listener open the city picker next; chainDistrict is only
     * forwarded to that call.
     */
    fun showCountryPicker(chainCity: Boolean = false, chainDistrict: Boolean = false) {
        val listener: (Address.Country) -> Unit = { country ->
            NavigationUtils.dispatch(SetCountryAction(this, country))
            if (chainCity) {
                showCityPicker(chainDistrict = chainDistrict)
            }
        }
        CountryPickerFragment.showPicker(withDialog = true, fm
                = childFragmentManager, onCountrySelected = listener)
    }

    fun showDistrictPicker() {
        val city = addressViewModel.cityField.value
        if (city == null) {
            // A district can only be picked once a city is known
            showCityPicker(chainDistrict = true)
        } else {
            val listener: (Address.District) -> Unit = { district ->
                NavigationUtils.dispatch(SetDistrictAction(this, district))
            }
            DistrictPickerFragment.newInstance(city, listener)
                    .show(childFragmentManager, "ShopDistrictPickerDialogFragment")
        }

    }

    /**
     * The window insets listener can run again whenever insets change, and on every run it
     * rewrites both padding values.
     */
    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?): Unit
            = (binding as ShopAddAddressBinding).run {
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            // The root already takes the status bar height when the base pads it.
            this@ShopAddAddressFragment.paddingTop.value =
                if (includeStatusBarPadding()) 0 else insets.systemWindowInsetTop
            this@ShopAddAddressFragment.paddingBottom.value = insets.systemWindowInsetBottom
            // The insets are returned as received, so views below the root still see them.
            insets
        }
        with(addressViewModel) {
            observeInFragmentView(resetEvent, this@ShopAddAddressFragment,
                    ShopAddAddressCloseHandler(this@ShopAddAddressFragment))
            observeInFragmentView(pendingActions, this@ShopAddAddressFragment,
                    AddAddressDiscardDialogAction(this@ShopAddAddressFragment))
            observeInFragmentView(toastEvent, this@ShopAddAddressFragment,
                    AddAddressSuccessAction(this@ShopAddAddressFragment))
            observeInFragmentView(closeEvent, this@ShopAddAddressFragment,
                    AddAddressCloseAction(this@ShopAddAddressFragment))
            observeInFragmentView(navigateEvent, this@ShopAddAddressFragment,
                    AddAddressDismissAction(this@ShopAddAddressFragment))
            // editing becomes true only when an address came in through the arguments; a null
            // argument starts an empty form.
            val argsAddress = navArgs.initialAddress
            val firstAddressAdding = navArgs.isFirstAddressAdding
            address = argsAddress
            editing.value = argsAddress != null
            // postValue sets each field on a later main-thread pass, whereas editing.value above
            // is set at once.
            if (argsAddress != null) {
                // Prefill the form from the address being edited
                fullNameField.postValue(argsAddress.fullName)
                mobilePhoneField.postValue(argsAddress.mobilePhone)
                // A missing useDictionaries counts as false, and then city and district are kept
                // as typed names rather than as picked City and District objects.
                val country = Address.Country(argsAddress.countryId, argsAddress.countryName, argsAddress.useDictionaries
                        ?: false)
                countryField.postValue(country)
                if (country.useDictionaries) {
                    // Null ids and a null district name are replaced by the values given here so
                    // that the City and District objects can still be built.
                    val city = Address.City(argsAddress.cityId
                            ?: 1, argsAddress.cityName, country.id, country.name)
                    cityField.postValue(city)
                    val district = Address.District(argsAddress.districtId
                            ?: -1, argsAddress.districtName
                            ?: "", city.id, city.name, country.id, country.name)
                    districtField.postValue(district)
                } else {
                    cityNameField.postValue(argsAddress.cityName)
                    districtNameField.postValue(argsAddress.districtName)
                }
                addressField.postValue(argsAddress.address)
                zipCodeField.postValue(argsAddress.zipCode)
            } else {
                "get_default_country"(shopRepository.api.getCountries()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(CountryMapper)
                        .subscribe(DefaultCountryConsumer(this), DefaultCountryErrorHandler(this)))
            }
            "user"(CurrentUser.instance.subscribe(DispatchingConsumer(this)))
        }
    }

    /** Keeps [disposable] in the address view model under this key; a later one replaces it. */
    private operator fun String.invoke(disposable: Disposable) = addressViewModel.addDisposable(this, disposable)

    /**
     * Removing first keeps the callback from being registered twice across stop and start; with
     * the fragment as owner, the dispatcher uses it only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Created enabled, so while it is registered it takes every back press, and the press saves
     * the form instead of popping the screen.
     */
    private val backPressedCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    addressViewModel.save()
                }
            }

    companion object {
        /** The flags value of the fragment's click handlers. */
        const val DEFAULT_VALUE = 0
    }
}
