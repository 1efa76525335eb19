package app.data

import android.content.Context
import api.GwenApi
import api.PitchApi
import app.prefs.AppPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import se.velrivik.pitch.model.CurrentUser

class UserSessionRepository(
        val context: Context,
        val forzaApi: PitchApi,
        val gwenApi: GwenApi,
) {
    /**
     * Built once per repository and reused for every call.
     */
    val gson: Gson = GsonBuilder().enableComplexMapKeySerialization().create()

    /** The session calls (gamification login, progression), read by MultiMapper. */
    @JvmField val sessionApi = SessionApi(forzaApi, gwenApi)
    /**
     * Preferences are looked up on the first read of authApi and cached after that.
     */
    val authProvider: Lazy<AppPreferences> = lazy { AppPreferences.getInstance(context) }

    val authApi: AppPreferences
        get() = authProvider.value

    /**
     * The gamification socket's updates: a socket opened with the stored gamification token (none
     * while it is empty), opened again when the token changes.
     */
    @Suppress("UNCHECKED_CAST")
    fun socketUpdates(): io.reactivex.Observable<Any> = authApi.observeGwenAuthToken()
            .map(app.paging.ValueMapper(this) as io.reactivex.functions.Function<String, String>)
            .distinctUntilChanged()
            .switchMap(app.paging.ResultMapper(this) as io.reactivex.functions.Function<String, io.reactivex.Observable<Any>>)

    fun trackUserSession(): io.reactivex.Completable {
        // The token is read before the login request, so SessionTokenFunction gets the value from
        // call time.
        val token = authApi.getGwenAuthTokenValue()
        // With no current user this records the text "null".
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("user_id", CurrentUser.getUser()?.id.toString())
        val login = forzaApi.loginGamification()
                .doOnSuccess(SessionLoginCallback(this))
                .doOnError(SessionTokenFunction(token, this))
        return login.ignoreElement()
    }
}
