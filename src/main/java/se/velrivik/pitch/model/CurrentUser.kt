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
import se.velrivik.pitch.utils.mapLiveData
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

    @JvmField
    val userSubject = BehaviorSubject.create<Result<User>>()

    @get:JvmName("currentUser")
    val user: User?
        get() = userSubject.value?.getOrNull()

    val userFlowAssumingUserExists: Observable<User> =
        userSubject
            .filter { it.isSuccess }
            .map { it.getOrThrow() }

    val userFlow: Observable<NullableValue<User>> =
        userSubject.filter { it.isSuccess }
            .map { NullableValue(it.getOrNull()) }

    @get:JvmName("userOnceSingle")
    val userOnce: Single<User>
        get() = userFlowAssumingUserExists.take(1L).firstOrError()

    val loggedInFlow: Observable<Boolean> = userFlow.map { it.value?.status == UserStatus.CONFIRMED }

    /** will update when user logs in/out */
    val loggedInLiveData: LiveData<Boolean> = loggedInFlow.toLiveData()

    /** will update when user logs in/out */
    val userLiveData: LiveData<User?> = userSubject.hide().toLiveData().mapLiveData { it.getOrNull() }
    private val userErrorLiveData: LiveData<Throwable?> = userSubject.filter { it.isFailure }.toLiveData()
            .mapLiveData { it.exceptionOrNull() }

    /**
     * For every user update after the first: whether the settings that decide what the user is
     * shown (gold membership, subscription, role) differ from the previous user's.
     */
    val settingsChanged: Observable<Boolean> = userFlowAssumingUserExists
        .map { listOf(it.isGoldMember, it.activeSubscription, it.roleString) }
        .buffer(2, 1)
        .filter { it.size == 2 }
        .map { it[0] != it[1] }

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

    @JvmStatic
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

    // Members below are named by callers elsewhere in the app; each one is another name for the
    // state above.

    @JvmField
    val isLoggedIn: LiveData<Boolean> = loggedInLiveData

    @JvmField
    val loggedIn: LiveData<Boolean> = loggedInLiveData

    @JvmField
    val confirmed: LiveData<Boolean> = loggedInLiveData

    @JvmField
    val userData: LiveData<User?> = userLiveData

    @JvmField
    val liveUser: LiveData<User?> = userLiveData

    @JvmField
    val liveData: LiveData<User?> = userLiveData

    @JvmField
    val userObservable: Observable<User> = userFlowAssumingUserExists

    @JvmField
    val instance: Observable<User> = userFlowAssumingUserExists

    @JvmField
    val observable: Observable<User> = userFlowAssumingUserExists

    @JvmField
    val changes: Observable<User> = userFlowAssumingUserExists

    @JvmField
    val userStream: Observable<User> = userFlowAssumingUserExists

    @JvmField
    val userChanges: Observable<User> = userFlowAssumingUserExists

    @JvmField
    val userStateFlow: Observable<User> = userFlowAssumingUserExists

    @JvmField
    val userUpdates: Observable<User> = userFlowAssumingUserExists

    @JvmField
    val sessionObservable: Observable<Boolean> = loggedInFlow

    /** sets the api and the shop preferences; must be called before use */
    @JvmStatic
    fun init(api: PitchApi, shopPreferences: ShopPreferences, securePrefs: Any?) {
        this.api = api
        this.shopPreferences = shopPreferences
    }

    @JvmStatic
    fun get(): User? = user

    @JvmStatic
    fun getUser(): User? = user

    @JvmStatic
    fun getUserOnce(): Single<User> = userOnce

    @JvmStatic
    fun isLoggedIn(): Boolean = isConfirmed()

    /** a user without a confirmed account */
    @JvmStatic
    fun isGuest(): Boolean = !isConfirmed()

    /** a confirmed account whose e-mail is not confirmed yet */
    @JvmStatic
    fun needsConfirmation(): Boolean = isConfirmed() && user?.isEmailConfirmed != true

    /** no user has been loaded */
    @JvmStatic
    fun isDemoUser(): Boolean = user == null

    @JvmStatic
    fun isUnconfirmedUser(): Boolean = user?.status != UserStatus.CONFIRMED

    @JvmStatic
    fun update(user: User) = setUser(user)

    @JvmStatic
    fun fetch(): Single<User> = fetchUserStream()

    @JvmStatic
    fun refresh(): Completable = createUserUpdater()

    @JvmStatic
    fun updateUserInfo(): Completable = createUserUpdater()

    class UpdateUserBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "se.velrivik.pitch.action.UPDATE_USER")
                resubscribe()
        }
    }
}
