package app.viewmodel2

import android.content.Context
import androidx.lifecycle.LiveData
import app.prefs.AppPreferences
import io.reactivex.Observable
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.UserStatus
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.toLiveData

/** The stored chat (Gwen) auth token and its changes. */
fun AppPreferences.Companion.observeAuthToken(context: Context): Observable<String> =
    getInstance(context).observeGwenAuthToken()

/** The signed-in account's state as the account screens read it (MatchHubViewModel). */
fun AppComponentViewModel.appComponent(): AccountState = AccountState(AppPreferences.getInstance(appContext))

class AccountState(private val preferences: AppPreferences) {

    /** One piece of state: its current value and its changes. */
    class State<T>(private val current: () -> T, private val changes: Observable<T>) {
        val value: T get() = current()
        fun observe(): Observable<T> = changes
        fun asLiveData(): LiveData<T> = changes.toLiveData()
    }

    /** Whether the user may see premium content (a gold member). */
    fun premiumStatus(): State<Boolean> = State(
        { CurrentUser.user?.canAccessPremiumContent == true },
        CurrentUser.userFlow.map { it.value?.canAccessPremiumContent == true })

    /** The session's chat token (empty when signed out). */
    fun sessionToken(): State<String> = State(
        { preferences.getGwenAuthTokenValue() }, preferences.observeGwenAuthToken())

    /** Whether the account's actions are available: the user is signed in (confirmed). */
    fun enabledState(): State<Boolean> = State(
        { CurrentUser.user?.status == UserStatus.CONFIRMED }, CurrentUser.loggedInFlow)
}
