/*
 * Backs a profile form: each input is a MutableLiveData, and each error is derived from it by map,
 * giving a message string or null. City and address search text is debounced and sent to the
 * Google Places autocomplete service, and the predictions' full text is published as suggestion
 * lists. formValid combines the error LiveData and recomputes whenever any of them, or loading,
 * changes. The save handlers elsewhere set loadingState and saveResult.
 */
package app.onboarding3

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.PlaceTypes as TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import app.state.ChatMessageState
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.EmailValidator
import se.velrivik.pitch.utils.debounce
import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.map
import se.velrivik.pitch.utils.showToast
import se.velrivik.pitch.utils.switchMap
import se.velrivik.pitch.utils.toObservable

class ProfileFormViewModel(app: Application) : AppComponentViewModel(app) {
    /**
     * The Places client is built only on first use, which is the first debounced search query.
     */
    private val placesClient by lazy { Places.createClient(app.applicationContext) }
    val saveResult = ChatMessageState<Unit>()

    /**
     * Kept writable so the save handlers can turn it off; the UI reads the read-only loading view.
     */
    val loadingState = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingState

    val firstName = MutableLiveData<String>()
    /**
     * A null or blank name yields the localized invalid-name message; any other text yields null.
     */
    val firstNameError = firstName.map {
        if (it.isNullOrBlank()) app.getString(R.string.invalid_first_name) else null
    }

    val email: MutableLiveData<String?> = MutableLiveData<String?>()
    /**
     * Blank text, or text EmailValidator rejects, yields the invalid-email message; otherwise
     * null.
     */
    val emailError: LiveData<String?> = email.map {
        if (it.isNullOrBlank() || !EmailValidator.isValid(it)) app.getString(R.string.invalid_email) else null
    }

    val phoneNumber: MutableLiveData<String?> = MutableLiveData<String?>()

    /** The profile's full name, country and postal code, prefilled from the signed-in user. */
    @JvmField
    val fullName = MutableLiveData<String?>()
    @JvmField
    val country = MutableLiveData<String?>()
    @JvmField
    val postalCode = MutableLiveData<String?>()
    val cityInput = MutableLiveData<String>()

    val cityInputError = cityInput.map {
        if (it.isNullOrBlank() || !EmailValidator.isValid(it)) {
            app.getString(R.string.invalid_email)
        } else {
            null
        }
    }

    val addressInput = MutableLiveData<String>()

    /** The T-shirt size picked in the form's size selector (InputTextForwarder): the size field's value, [phoneNumber]. */
    val inputText: MutableLiveData<String?> get() = phoneNumber

    /**
     * Blank or null input yields the required-field message; for example "  " gives the error and
     * "Main St" gives null.
     */
    val addressInputError = addressInput.map {
        if (it.isNullOrBlank()) app.getString(R.string.field_is_required) else null
    }

    val citySearchText = MutableLiveData<String>()
    val cityError = citySearchText.map {
        if (it.isNullOrBlank()) app.getString(R.string.field_is_required) else null
    }

    /**
     * Waits one second after the last change, then starts one request per query; switchMap follows
     * only the newest query's LiveData.
     */
    val citySuggestions: LiveData<List<String>> =
        citySearchText
            .toObservable()
            .debounce(1, TimeUnit.SECONDS)
            .switchMap { query ->
                val liveData = MutableLiveData<List<String>>()
                // Limits predictions to cities.
                val request = FindAutocompletePredictionsRequest.builder()
                    .setTypeFilter(TypeFilter.CITIES)
                    .setQuery(query)
                    .build()

                // The request is asynchronous; a failure shows a toast and posts nothing, so the
                // list stays empty for that query.
                placesClient.findAutocompletePredictions(request)
                    .addOnSuccessListener { response ->
                        liveData.postValue(response.autocompletePredictions.map { it.getFullText(null).toString() })
                    }
                    .addOnFailureListener {
                        appContext.showToast(it.errorMessage(appContext))
                    }

                // Returned at once and still empty; it fills when the success listener posts the
                // predictions.
                liveData
            }

    val addressSearchText = MutableLiveData<String>()
    /**
     * Same pipeline as citySuggestions, but filtered to addresses.
     */
    val addressSuggestions: LiveData<List<String>> =
        addressSearchText
            .toObservable()
            .debounce(1, TimeUnit.SECONDS)
            .switchMap { query ->
                val liveData = MutableLiveData<List<String>>()
                val request = FindAutocompletePredictionsRequest.builder()
                    .setTypeFilter(TypeFilter.ADDRESS)
                    .setQuery(query)
                    .build()

                placesClient.findAutocompletePredictions(request)
                    .addOnSuccessListener { response ->
                        liveData.postValue(response.autocompletePredictions.map { it.getFullText(null).toString() })
                    }
                    .addOnFailureListener {
                        appContext.showToast(it.errorMessage(appContext))
                    }

                liveData
            }
    /**
     * Checks the raw search text, so any non-blank typed text passes even if no suggestion was
     * picked.
     */
    val addressError = addressSearchText.map {
        if (it.isNullOrBlank()) app.getString(R.string.field_is_required) else null
    }

    val companyName = MutableLiveData<String>()
    val companyError = companyName.map {
        if (it.isNullOrBlank()) app.getString(R.string.field_is_required) else null
    }

    /**
     * The sources are attached only on first access of the Lazy, so the value stays empty until
     * something reads formValid.value.
     */
    val formValid: Lazy<MediatorLiveData<Boolean>> = lazy {
        MediatorLiveData<Boolean>().apply {
            // The loading value itself is not used; its changes only trigger a recomputation.
            addSource(loading) { updateFormValid(this) }
            addSource(firstNameError) { updateFormValid(this) }
            addSource(cityInputError) { updateFormValid(this) }
            addSource(addressInputError) { updateFormValid(this) }
            addSource(cityError) { updateFormValid(this) }
            addSource(addressError) { updateFormValid(this) }
            addSource(companyError) { updateFormValid(this) }
        }
    }

    // The form is valid only when none of the fields reports an error.
    private fun updateFormValid(
        formValid: MediatorLiveData<Boolean>,
        firstNameErrorText: String? = firstNameError.value,
        cityInputErrorText: String? = cityInputError.value,
        addressInputErrorText: String? = addressInputError.value,
        cityErrorText: String? = cityError.value,
        addressErrorText: String? = addressError.value,
        companyErrorText: String? = companyError.value,
    ) {
        // An error that is still null, because its field was never set, counts as valid; a blank
        // first name gives an error, so the result becomes false. The post is asynchronous, so the
        // value lands later on the main thread.
        formValid.postValue(
            firstNameErrorText.isNullOrBlank() &&
                    cityInputErrorText.isNullOrBlank() &&
                    addressInputErrorText.isNullOrBlank() &&
                    cityErrorText.isNullOrBlank() &&
                    addressErrorText.isNullOrBlank() &&
                    companyErrorText.isNullOrBlank()
        )
    }
}

/** Limits the predictions to one place type (Places' [TypeFilter] constants, e.g. CITIES or ADDRESS). */
private fun FindAutocompletePredictionsRequest.Builder.setTypeFilter(type: String) =
    setTypesFilter(listOf(type))
