/*
 * Exposes account state for the hub screen: the premium status, an enabled flag, the current user
 * and a lazily created holder for the portal URL. The user LiveData takes the latest premium
 * status, session token and user. CurrentUserCombiner passes the user through, and UserExtractor
 * then unwraps it.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.LiveData
import io.reactivex.Observable
import io.reactivex.functions.Function3
import app.state.ChatMessageState
import app.prefs.AppPreferences
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.mapTo
import se.velrivik.pitch.utils.switchMapTo

class MatchHubViewModel(app: Application) : AppComponentViewModel(app) {
    val lazyProfile = lazy {
        AppPreferences.observeAuthToken(appContext)
    }

    /**
     * This is a plain val, so it keeps the premium status seen at construction only.
     */
    val isPremium: Boolean = appComponent().premiumStatus().value

    val isEnabled: LiveData<Boolean> = appComponent().enabledState().asLiveData()

    val portalUrl = ChatMessageState<Unit>()

    /**
     * combineLatest emits nothing until all three sources have emitted at least once.
     */
    val user: LiveData<User> = Observable.combineLatest(
        appComponent().premiumStatus().observe(),
        appComponent().sessionToken().observe(),
        CurrentUser.userFlow,
        Function3(CurrentUserCombiner())
    ).switchMapTo()
        .mapTo(UserExtractor())

    val lazyPortalUrl = lazy(NewLiveDataFactory())


}
