package se.velrivik.pitch.model

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import api.PitchApi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.BehaviorSubject
import app.prefs.ShopPreferences
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.response.UserStatus
import se.velrivik.pitch.model.entities.response.shop.GSSLoginState
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.NullableValue
import se.velrivik.pitch.utils.map
import se.velrivik.pitch.utils.toLiveData

/**
 * exposes information about current logged in [User]
 */
object CurrentUser: Disposable {

    /** must be set before use */
    @Volatile
    lateinit var api: PitchApi

    /** must be set before use */
    @Volatile
    lateinit var shopPreferences: ShopPreferences

    private val userSubject = BehaviorSubject.create<Result<User>>()

    val user: User?
        get() = userSubject.value?.getOrNull()

    val userFlowAssumingUserExists: Observable<User> =
        userSubject
            .filter { it.isSuccess }
            .map { it.getOrThrow() }

    val userFlow: Observable<NullableValue<User>> =
        userSubject.filter { it.isSuccess }
            .map { NullableValue(it.getOrNull()) }

    val userOnce: Single<User>
        get() = userFlowAssumingUserExists.take(1L).firstOrError()

    val loggedInFlow: Observable<Boolean> = userFlow.map { it.value?.status == UserStatus.CONFIRMED }

    /** will update when user logs in/out */
    val loggedInLiveData: LiveData<Boolean> = loggedInFlow.toLiveData()

    /** will update when user logs in/out */
    val userLiveData: LiveData<User?> = userSubject.hide().toLiveData().map { it.getOrNull() }
    private val userErrorLiveData: LiveData<Throwable?> = userSubject.filter { it.isFailure }.toLiveData()
            .map { it.exceptionOrNull() }

    @Volatile
    private var subscription: Disposable? = null
    @Volatile
    var needsRefresh = false

    /**
     * resubscribe to update [user]
     */
    @Synchronized
    fun resubscribe() {
        subscription?.dispose()
        subscription = createUserUpdater().onErrorComplete().subscribe()
    }

    /** will return a completable which will attempt to update the current [user] */
    fun createUserUpdater(): Completable {
        return Completable.fromSingle(fetchUserStream())
    }

    fun isConfirmed(): Boolean {
        return user?.status == UserStatus.CONFIRMED
    }

    fun canUseShop(): Boolean {
        return FlavorConfig.instance.currentFlavor().shopEnabled
                && (user?.isEmailConfirmed != true || shopPreferences.isGssEmailVerificationRequired)
    }

    fun isShopEnabled():Boolean{
        return FlavorConfig.instance.currentFlavor().shopEnabled && shopPreferences.isGssTokenExpired
    }

    /**
     * changes current [user]
     */
    fun setUser(user: User) {
        userSubject.onNext(Result.success(user))
        shopPreferences.isGssEmailVerificationRequired = user.isEmailConfirmed != true
    }

    fun fetchUserStream(): Single<User> {
        return api.getCurrentUser()
            .doOnSuccess { setUser(it) }
            .doOnError { userSubject.onNext(Result.failure(it)) }
    }

    override fun dispose() {
        subscription?.dispose()
        subscription = null
    }

    override fun isDisposed(): Boolean {
        return subscription?.isDisposed ?: true
    }

    @SuppressLint("CheckResult")
    fun syncShopLogin() {
        if (!FlavorConfig.instance.currentFlavor().shopEnabled) return
        if (user?.status != UserStatus.CONFIRMED) {
            needsRefresh = true
            return
        }
        // falls back to a logged-out state when the request fails
        api.getShopLoginState().onErrorReturnItem(GSSLoginState(false, false))
            .subscribe({ }, Functions.ERROR_CONSUMER)
    }

    class UpdateUserBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "se.velrivik.pitch.action.UPDATE_USER")
                resubscribe()
        }
    }
}
