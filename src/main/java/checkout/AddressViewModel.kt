/*
 * Backs an address form: the chosen country, city and district objects, their typed names, the
 * street, zip, name and phone sit in LiveData fields, with one error LiveData per field. Most
 * fields are ObservedMutableLiveData whose change handlers keep related fields in step. For
 * example, choosing a country sets the country text and the useDictionaries flag. Typed city,
 * district and street text is deduplicated, debounced and sent to Places autocomplete, and each of
 * the three gets its own predictions LiveData. isDirty compares the form with the loaded address,
 * and save either hands the reset to pendingActions as an ActionEvent or resets at once.
 */
package checkout

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.utils.switchMap
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.PlaceTypes
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.i18n.phonenumbers.PhoneNumberUtil
import app.onboarding3.PredictionsSuccessListener
import checkout.PredictionsFailureLogger
import events.ActionEvent
import app.data.ShopRepository
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.response.shop.Address
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.NavigationUtils
import se.velrivik.pitch.utils.ObservedMutableLiveData
import app.state.ChatMessageState
import java.util.concurrent.TimeUnit

class AddressViewModel(application: Application) : AppComponentViewModel(application) {
    /**
     * The address being edited, or null for a new one; isDirty compares the form against it and
     * reset sets it back to null.
     */
    var address: Address? = null

    val phoneNumberUtil = PhoneNumberUtil.getInstance()

    val isBusy = MutableLiveData(false)

    val pendingActions = ChatMessageState<ActionEvent>()
    val toastEvent = ChatMessageState<Void?>()
    val resetEvent = ChatMessageState<Void?>()
    val closeEvent = ChatMessageState<Void?>()
    val navigateEvent = ChatMessageState<Void?>()

    val editing = MutableLiveData(false)
    val nameError = MutableLiveData<String?>(null)
    val phoneError = MutableLiveData<String?>(null)
    val cityInput = MutableLiveData<String?>(null)
    val countryError = MutableLiveData<String?>(null)
    val addressError = MutableLiveData<String?>(null)
    val zipError = MutableLiveData<String?>(null)
    val districtError = MutableLiveData<String?>(null)
    val streetError = MutableLiveData<String?>(null)
    /**
     * Set by CountryChangeHandler from the chosen country; city and district predictions are only
     * requested while it is true.
     */
    val useDictionaries = MutableLiveData(false)
    @JvmField val cityError = MutableLiveData<String?>(null)

    /** When TRUE, the name and phone fields start from the signed-in user's profile. */
    @JvmField
    val prefillFromProfile = MutableLiveData<Boolean>()
    /** The e-mail the order confirmation goes to, taken from the user's profile. */
    @JvmField
    val email = MutableLiveData<String>()

    /**
     * Each handler gets this view model. The prediction properties below read cityNameField,
     * districtNameField and addressField in their initializers, so those three are created during
     * construction despite being lazy.
     */
    val countryField by lazy {
        ObservedMutableLiveData<Address.Country?>(null, CountryChangeHandler(this))
    }
    val cityField by lazy {
        ObservedMutableLiveData<Address.City?>(null, CityChangeHandler(this))
    }
    val districtField by lazy {
        ObservedMutableLiveData<Address.District?>(null, DistrictSelectedHandler(this))
    }
    val fullNameField by lazy {
        ObservedMutableLiveData("", ClearNameFieldHandler(this))
    }
    val mobilePhoneField by lazy {
        ObservedMutableLiveData("", ClearPhoneFieldHandler(this))
    }
    val countryNameInput by lazy {
        MutableLiveData<String?>()
    }

    /**
     * Typed city text. CityChangeHandler writes a picked city's name here, and ClearStreetAction
     * clears addressError on every change.
     */
    val cityNameField by lazy {
        ObservedMutableLiveData("", ClearStreetAction(this))
    }
    val districtNameField by lazy {
        ObservedMutableLiveData("", ClearZipFieldHandler(this))
    }
    val addressField by lazy {
        ObservedMutableLiveData("", AddressFieldChangeHandler(this))
    }
    val zipCodeField by lazy {
        ObservedMutableLiveData("", ZipCodeFieldChangeHandler(this))
    }

    /** The form's fields under the names the address form's binding reads. */
    fun getCountry(): ObservedMutableLiveData<Address.Country?> = countryField
    fun getCity(): ObservedMutableLiveData<Address.City?> = cityField
    fun getDistrict(): ObservedMutableLiveData<Address.District?> = districtField
    fun getCountryName(): MutableLiveData<String?> = countryNameInput
    fun getCityName(): ObservedMutableLiveData<String> = cityNameField
    fun getDistrictName(): ObservedMutableLiveData<String> = districtNameField

    /** The shop's address requests (create, update) on the default API. */
    fun getRepository(): ShopRepository = ShopRepository(dataRepository.apiFor(ApiVariant.DEFAULT))

    val placesClient: PlacesClient =
        Places.createClient(appContext.applicationContext)

    // Queries Places autocomplete and delivers the predictions through the returned LiveData
    private fun fetchPredictions(
        query: String,
        filter: String
    ): MutableLiveData<List<String>> {
        // A fresh LiveData per query, empty until PredictionsSuccessListener fills it. The failure
        // path only calls PredictionsFailureLogger, which is not given this LiveData, so nothing
        // posts to it on failure.
        val liveData = MutableLiveData<List<String>>()
        val request = FindAutocompletePredictionsRequest.builder()
            .setTypesFilter(listOf(filter))
            .setQuery(query)
            .build()

        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener(PredictionsSuccessListener(liveData, 2))
            .addOnFailureListener(PredictionsFailureLogger(this))
        return liveData
    }

    /**
     * The typed city is deduplicated and debounced for one second before a lookup. Null, blank
     * text or useDictionaries off maps to an empty LiveData that never emits. useDictionaries is
     * read only when a new query arrives, so changing country does not re-run the text already
     * typed.
     */
    val cityPredictions: LiveData<List<String>> =
        NavigationUtils.debounce(NavigationUtils.distinctUntilChanged(cityNameField), 1, TimeUnit.SECONDS)
            .switchMap { query ->
                query?.let {
                    if (!query.isBlank() && useDictionaries.value == true)
                        fetchPredictions(it, PlaceTypes.REGIONS)
                    else
                        MutableLiveData()
                } ?: MutableLiveData()
            }

    /**
     * Districts are looked up with the same REGIONS filter as cities and under the same
     * useDictionaries gate.
     */
    val regionPredictions: LiveData<List<String>> =
        NavigationUtils.debounce(NavigationUtils.distinctUntilChanged(districtNameField), 1, TimeUnit.SECONDS)
            .switchMap { query ->
                query?.let {
                    if (!query.isBlank() && useDictionaries.value == true)
                        fetchPredictions(it, PlaceTypes.REGIONS)
                    else
                        MutableLiveData()
                } ?: MutableLiveData()
            }

    /**
     * Street lookups ignore useDictionaries: any non-blank, debounced text queries Places with the
     * ADDRESS filter.
     */
    val addressPredictions: LiveData<List<String>> =
        NavigationUtils.debounce(NavigationUtils.distinctUntilChanged(addressField), 1, TimeUnit.SECONDS)
            .switchMap { query ->
                query?.let {
                    if (query.isBlank())
                        MutableLiveData()
                    else
                        fetchPredictions(it, PlaceTypes.ADDRESS)
                } ?: MutableLiveData()
            }

    /**
     * Uses postValue throughout, so the cleared values land later on the main thread and a read
     * right after reset can still see the old ones. The typed city and district names,
     * countryNameInput and useDictionaries are not written directly here.
     */
    fun reset() {
        address = null

        editing.postValue(false)

        nameError.postValue(null)
        phoneError.postValue(null)
        addressError.postValue(null)
        zipError.postValue(null)
        districtError.postValue(null)
        streetError.postValue(null)
        cityError.postValue(null)

        countryField.postValue(null)
        cityField.postValue(null)
        districtField.postValue(null)
        fullNameField.postValue(null)
        mobilePhoneField.postValue(null)
        cityInput.postValue(null)
        addressField.postValue(null)
        zipCodeField.postValue(null)
    }

    // True when the entered values differ from the loaded address, or anything was entered for a new one
    fun isDirty(): Boolean {
        // Null text fields count as empty strings, so a cleared field equals a blank one.
        val name = fullNameField.value ?: ""
        val phone = mobilePhoneField.value ?: ""
        val country = countryField.value
        val city = cityField.value
        val district = districtField.value
        val street = addressField.value ?: ""
        val zipCode = zipCodeField.value ?: ""

        // Country only counts as changed when one is selected and its id differs. A picked city or
        // district is compared by id, otherwise by its typed name; street and zip are always
        // compared.
        return address?.let {
            // Example: the loaded address has cityId 7. Picking city 7 leaves the form clean, but
            // with no city picked, typing a name other than the saved cityName makes it dirty.
            if (name == it.fullName && phone == it.mobilePhone &&
                (country == null || country.id == it.countryId) &&
                !(when {
                    city != null -> city.id != it.cityId
                    else -> cityNameField.value != it.cityName
                } || when {
                    district != null -> district.id != it.districtId
                    else -> districtNameField.value != it.districtName
                } ||
                    street != it.address ||
                    zipCode != it.zipCode)
            )
                false
            else
                true
        }
            ?: (name.isBlank() && phone.isBlank() && city == null && district == null && street.isBlank() && zipCode.isBlank())
            .not()
    }

    /**
     * When dirty, the reset is wrapped in an ActionEvent and posted to pendingActions for its
     * observer to run. When clean, resetEvent fires and the form clears at once. Nothing is sent
     * to the repository here.
     */
    fun save() {
        if (isDirty()) {
            pendingActions.postValue(
                ActionEvent {
                    resetEvent.postValue(null)
                    reset()
                }
            )
        } else {
            resetEvent.postValue(null)
            reset()
        }

    }

}
