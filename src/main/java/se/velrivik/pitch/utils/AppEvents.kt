package se.velrivik.pitch.utils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * App-wide requests that MainActivity answers: force update, onboarding/login, shop login and
 * e-mail verification. Anyone may post; MainActivity observes them while it is started.
 */
object AppEvents {

    /** Requests to open onboarding/login (e.g. when the session expired). */
    @JvmField
    val appEvents: PublishSubject<OnOpenLoginParams> = PublishSubject.create()
    val openOnboarding: Observable<OnOpenLoginParams> get() = appEvents

    /** The backend refused this client version. */
    @JvmField
    val forceUpdate: PublishSubject<OnShowForceUpdateDialog> = PublishSubject.create()

    /** The shop needs a signed-in shop user; onLoggedIn runs after a successful login. */
    @JvmField
    val openShopLogin: PublishSubject<ShopLoginRequest> = PublishSubject.create()

    /** The shop needs a verified e-mail address. */
    @JvmField
    val openEmailVerification: PublishSubject<OnOpenEmailVerificationParams> = PublishSubject.create()

    class ShopLoginRequest(val onLoggedIn: (() -> Unit)?)

    /** The shop answered that the e-mail address is not confirmed. */
    fun postNetworkState(shopRequired: Boolean) {
        openEmailVerification.onNext(OnOpenEmailVerificationParams(shopRequired))
    }

    /** The shop answered that the shop login is missing or expired; action runs after logging in. */
    fun postActionIfEnabled(action: (() -> Unit)? = null) {
        openShopLogin.onNext(ShopLoginRequest(action))
    }

    fun postActionOrNull() = postActionIfEnabled(null)

    fun postUnauthorized() = postActionIfEnabled(null)

    fun postLogout() = postActionIfEnabled(null)

    fun handleGssAuthError() = postActionIfEnabled(null)

    fun postRetryAction(action: () -> Unit) = postActionIfEnabled(action)
}
