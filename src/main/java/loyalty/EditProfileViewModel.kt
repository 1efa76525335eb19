package loyalty

import app.data.DailyPlayersLoader
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.PlaceTypes
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import app.events.ErrorState
import app.events.HiddenState
import app.events.LoadingState
import app.events.ViewState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.EmailValidator
import se.velrivik.pitch.utils.ObservedMutableLiveData
import se.velrivik.pitch.utils.debounce
import se.velrivik.pitch.utils.distinctUntilChanged
import se.velrivik.pitch.utils.map
import se.velrivik.pitch.utils.switchMap
import se.velrivik.pitch.utils.toJodaLocalDate

/**
 * Holds the edit-profile form as one observable field per profile value, with a derived error
 * message for each field that has a rule. refresh loads the players and the current user together
 * and fills the fields, then moves state from loading to HiddenState (the form) or to ErrorState.
 */
class EditProfileViewModel(
    app: Application,
) : AppComponentViewModel(app) {

    /**
     * Starts false and is only set to true, by onFieldChanged; nothing in this class resets it, so
     * a later refresh leaves it as it was.
     */
    val isDirty: MutableLiveData<Boolean> = MutableLiveData(false)

    // Marks the form as dirty when a field changes after the profile has been shown
    val onFieldChanged: (Any?, Any?) -> Unit = { old, new ->
        if (debouncedState.value == HiddenState && old != new) {
            // Writes that arrive while the debounced state is still loading or showing an error do
            // not count as edits, such as those populateFromUser makes during the first load. A
            // write that keeps the same value is ignored too.
            isDirty.postValue(true)
        }
    }

    /**
     * One client for this view model, shared by the street, city and country autocomplete streams
     * below.
     */
    private val placesClient: PlacesClient = Places.createClient(app.applicationContext)

    @JvmField val firstName = ObservedMutableLiveData<String?>(onFieldChanged)
    /**
     * Only a blank string gives the message; null gives none, because null?.isBlank() == true is
     * false.
     */
    val firstNameError = firstName.map { name ->
        if (name?.isBlank() == true) app.getString(R.string.invalid_first_name) else null
    }

    @JvmField val lastName = ObservedMutableLiveData<String?>(onFieldChanged)
    /**
     * Same rule as firstNameError: blank is an error, null is not.
     */
    val lastNameError = lastName.map { lastName ->
        if (lastName?.isBlank() == true) app.getString(R.string.invalid_last_name) else null
    }

    @JvmField val gender = ObservedMutableLiveData<Gender?>(onFieldChanged)
    /**
     * Here null is the error case, unlike the name checks, where only a blank string is.
     */
    val genderError = gender.map { gender ->
        if (gender == null) app.getString(R.string.field_is_required) else null
    }

    @JvmField val birthday = ObservedMutableLiveData<Date?>(onFieldChanged)
    val birthdayError = birthday.map { birthday ->
        if (birthday == null) app.getString(R.string.field_is_required) else null
    }

    /**
     * Plain MutableLiveData with no observer callback, so changing it never marks the form dirty.
     */
    val phoneNumber = MutableLiveData<String?>()

    @JvmField val email = ObservedMutableLiveData<String?>(onFieldChanged)
    /**
     * Null or empty input is accepted; only a non-empty value that EmailValidator rejects gives
     * the message.
     */
    val emailError = email.map { email ->
        if (!email.isNullOrEmpty() && !EmailValidator.isValid(email)) app.getString(R.string.invalid_email) else null
    }

    @JvmField val streetAddress = ObservedMutableLiveData<String?>(onFieldChanged)
    /**
     * Repeated text is dropped, then a query goes out only after the text has stayed the same for
     * one second. Each query gets its own LiveData, which switchMap then exposes as the
     * suggestions.
     */
    val streetAddressSuggestions: LiveData<List<String>> =
        streetAddress.distinctUntilChanged().debounce(1L, TimeUnit.SECONDS)
            .switchMap { query ->
                MutableLiveData<List<String>>().also { liveData ->
                    val request = FindAutocompletePredictionsRequest.builder()
                        .setTypesFilter(listOf(PlaceTypes.ADDRESS))
                        .setQuery(query)
                        .build()
                    // On success, each prediction's full text is posted, and a null prediction
                    // list is posted as null. A failure is only printed and posts nothing.
                    placesClient.findAutocompletePredictions(request)
                        .addOnSuccessListener { response -> liveData.postValue(response.autocompletePredictions?.map { it.getFullText(null).toString() }) }
                        .addOnFailureListener { exception -> exception.printStackTrace() }
                }
            }

    @JvmField val city = ObservedMutableLiveData<String?>(onFieldChanged)
    /**
     * Same pipeline as streetAddressSuggestions, but the request is limited to cities.
     */
    val citySuggestions: LiveData<List<String>> =
        city.distinctUntilChanged().debounce(1L, TimeUnit.SECONDS)
            .switchMap { query ->
                MutableLiveData<List<String>>().also { liveData ->
                    val request = FindAutocompletePredictionsRequest.builder()
                        .setTypesFilter(listOf(PlaceTypes.CITIES))
                        .setQuery(query)
                        .build()
                    placesClient.findAutocompletePredictions(request)
                        .addOnSuccessListener { response -> liveData.postValue(response.autocompletePredictions?.map { it.getFullText(null).toString() }) }
                        .addOnFailureListener { exception -> exception.printStackTrace() }
                }
            }

    /**
     * Unlike the other address fields, it has no check and no suggestions.
     */
    @JvmField val postalCode = ObservedMutableLiveData<String?>(onFieldChanged)

    @JvmField val country = ObservedMutableLiveData<String?>(onFieldChanged)
    /**
     * Same pipeline again, limited to PlaceTypes.REGIONS, so the country field gets region-level
     * predictions.
     */
    val countrySuggestions: LiveData<List<String>> =
        country.distinctUntilChanged().debounce(1L, TimeUnit.SECONDS)
            .switchMap { query ->
                MutableLiveData<List<String>>().also { liveData ->
                    val request = FindAutocompletePredictionsRequest.builder()
                        .setTypesFilter(listOf(PlaceTypes.REGIONS))
                        .setQuery(query)
                        .build()
                    placesClient.findAutocompletePredictions(request)
                        .addOnSuccessListener { response -> liveData.postValue(response.autocompletePredictions?.map { it.getFullText(null).toString() }) }
                        .addOnFailureListener { exception -> exception.printStackTrace() }
                }
            }

    /**
     * Display-only like phoneNumber: populateFromUser sets it, and edits never mark the form
     * dirty.
     */
    val formattedFanId = MutableLiveData<String?>()
    @JvmField val firstSeason = ObservedMutableLiveData<String?>(onFieldChanged)

    // A first season must be a year between 1900 and the current year
    val firstSeasonError =
        firstSeason.map { season ->
            if (!season.isNullOrBlank()) {
                // The year is read each time the value changes, so the upper bound follows the
                // clock.
                val currentYear = org.joda.time.DateTime.now().year
                // Text that is not a number, such as "19x5", becomes 0 and so falls outside the
                // range; "1899" fails too, while "1995" passes in any year from 1995 on.
                val year = season.toIntOrNull() ?: 0
                if (year !in 1900..currentYear) {
                    return@map app.getString(R.string.invalid_year)
                }
            }
            // Null and blank values pass, so the field is optional.
            null
        }

    /**
     * Counts are kept as text; populateFromUser stores null when the count is missing or not above
     * zero.
     */
    @JvmField val jerseysCount = ObservedMutableLiveData<String?>(onFieldChanged)
    @JvmField val matchesCount = ObservedMutableLiveData<String?>(onFieldChanged)
    @JvmField val isLastJerseyOwner = ObservedMutableLiveData<Boolean?>(onFieldChanged)
    @JvmField val isPlayer = ObservedMutableLiveData<Boolean?>(onFieldChanged)

    /**
     * Written only from refresh; outside code sees it through the read-only players.
     */
    private val playersSource = MutableLiveData<List<Player>?>()
    val players: LiveData<List<Player>?> = playersSource

    /**
     * Holds one of the loaded players; populateFromUser matches it by id.
     */
    @JvmField val favoritePlayer = ObservedMutableLiveData<Player?>(onFieldChanged)
    @JvmField val jerseySize = ObservedMutableLiveData<String?>(onFieldChanged)
    @JvmField val allowClubUpdates = ObservedMutableLiveData<Boolean?>(onFieldChanged)

    init {
        // A Boolean maps to "-" when unknown and to the localized yes or no otherwise.
        isLastJerseyOwner.map {
            when (it) {
                null -> "-"
                true -> appContext.getString(R.string.yes)
                false -> appContext.getString(R.string.no)
            }
        }
        isPlayer.map {
            when (it) {
                null -> "-"
                true -> appContext.getString(R.string.yes)
                false -> appContext.getString(R.string.no)
            }
        }
        // A null or empty count maps to "-"; any other text passes through as it is.
        jerseysCount.map {
            when {
                it.isNullOrEmpty() -> "-"
                else -> it
            }
        }
        matchesCount.map {
            when {
                it.isNullOrEmpty() -> "-"
                else -> it
            }
        }
    }

    /**
     * Starts at LoadingState, so the screen shows loading before refresh has posted anything.
     */
    @JvmField val state = MutableLiveData<ViewState>(LoadingState())
    /**
     * Repeated states are dropped, and a state is passed on only once it has stayed unchanged for
     * 300 ms. onFieldChanged also reads this value.
     */
    val debouncedState: LiveData<ViewState> = state.distinctUntilChanged().debounce(300L, TimeUnit.MILLISECONDS)

    /** The screen state the layout shows (loading, error, or the form), debounced as above. */
    @JvmField val viewState: LiveData<ViewState> = debouncedState

    /** The squad players sharing a birthday (the favourite player's suggestions on save). */
    val playersLoader: DailyPlayersLoader get() = dailyPlayersLoader

    // The form fields are Java fields (the save listener reads them so); the layout's binding reads
    // them through these getters.
    fun getFirstName() = firstName
    fun getLastName() = lastName
    fun getGender() = gender
    fun getBirthday() = birthday
    fun getEmail() = email
    fun getStreetAddress() = streetAddress
    fun getCity() = city
    fun getPostalCode() = postalCode
    fun getCountry() = country
    fun getFavoritePlayer() = favoritePlayer
    fun getJerseySize() = jerseySize
    fun getAllowClubUpdates() = allowClubUpdates

    init {
        // This init block sits after the state declaration because Kotlin runs initializers in
        // order and refresh posts to state; calling it earlier would find state still null.
        refresh()
    }

    fun refresh() {
        // Shows loading on every call, including a retry that ErrorState triggers through
        // ::refresh.
        state.postValue(LoadingState())
        // The players request is turned into an Observable so it can be combined with the user
        // stream.
        val teamsDataSource = dataRepository
            .getPlayers(ApiVariant.DEFAULT)
            .map { it.data }
            .toObservable()

        // combineLatest emits only after both sources have emitted. It emits again each time
        // CurrentUser emits, which fills the form again from the newer user with the last players
        // list.
        addDisposable("user",
            Observable.combineLatest(
                teamsDataSource,
                CurrentUser.observable,
                BiFunction<List<Player>, User, User> { players, user ->
                    playersSource.postValue(players)
                    // The players are posted as a side effect inside the combiner; only the user
                    // goes on downstream.
                    user
                }
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { error -> state.postValue(ErrorState(error, ::refresh)) },
                    onNext = { user ->
                        populateFromUser(this, user)
                        state.postValue(HiddenState)
                    }
                )
        )
    }

    companion object {
        /**
         * Each field is set with postValue, so it is applied later on the main thread and passes
         * through onFieldChanged like any other write.
         */
        private fun populateFromUser(
            vm: EditProfileViewModel,
            user: User,
        ) {
            vm.firstName.postValue(user.firstName)
            vm.lastName.postValue(user.lastName)
            vm.gender.postValue(user.gender)
            vm.birthday.postValue(user.birthday)
            vm.phoneNumber.postValue(user.phoneNumber)
            vm.email.postValue(user.email)
            vm.streetAddress.postValue(user.streetAddress)
            vm.city.postValue(user.city)
            vm.postalCode.postValue(user.postalCode)
            vm.country.postValue(user.country)
            vm.formattedFanId.postValue(user.formattedFanId)
            // Only the year of the first-season date is kept, as text; for example, a date in 2003
            // gives "2003".
            vm.firstSeason.postValue(user.firstSeason?.toJodaLocalDate()?.year?.toString())
            // A count of zero or less becomes null; for example, 0 gives null and 12 gives "12".
            vm.jerseysCount.postValue(user.jerseysCount?.toInt()?.takeIf { it > 0 }?.toString())
            vm.matchesCount.postValue(user.matchesCount?.toInt()?.takeIf { it > 0 }?.toString())
            vm.isLastJerseyOwner.postValue(user.isLastJerseyOwner)
            vm.isPlayer.postValue(user.isPlayer)
            vm.jerseySize.postValue(user.jerseySize)

            vm.allowClubUpdates.postValue(user.allowClubUpdates)
            // favoritePlayer is set only when players.value already holds a list containing a
            // player whose id equals favoritePlayerId. Otherwise favoritePlayer is left unchanged.
            vm.players.value?.let { players ->
                user.favoritePlayerId?.let { playerId ->
                    players.firstOrNull { it.id == playerId.toLong() }?.let { player ->
                        vm.favoritePlayer.postValue(player)
                    }
                }
            }
        }
    }
}
