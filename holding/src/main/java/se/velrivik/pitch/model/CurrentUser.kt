package se.velrivik.pitch.model

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import ag.n_2
import ag.t_2
import api.PitchApi
import dg.c_2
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
object CurrentUser: c_2 {

    /** must be set before use */
    @Volatile
    lateinit var api: PitchApi

    /** must be set before use */
    @Volatile
    lateinit var shopPreferences: ShopPreferences

    private val userSubject = yg.a_2<Result<User>>()

    val user: User?
        get() = userSubject.Q()?.getOrNull()

    val userFlowAssumingUserExists: n_2<User> =
        userSubject
            .o { it.isSuccess }
            .u { it.getOrThrow() }

    val userFlow: n_2<NullableValue<User>> =
        userSubject.p { it.isSuccess }
            .B { NullableValue(it.getOrNull()) }

    val userOnce: t_2<User>
        get() = userFlowAssumingUserExists.J(1L).D()

    val loggedInFlow: n_2<Boolean> = userFlow.B { it.value?.status == UserStatus.CONFIRMED }

    /** will update when user logs in/out */
    val loggedInLiveData: LiveData<Boolean> = loggedInFlow.toLiveData()

    /** will update when user logs in/out */
    val userLiveData: LiveData<User?> = userSubject.e().toLiveData().map { it.getOrNull() }
    private val userErrorLiveData: LiveData<Throwable?> = userSubject.m { it.isFailure }.toLiveData()
            .map { it.exceptionOrNull() }

    @Volatile
    private var subscription: c_2? = null
    @Volatile
    var needsRefresh = false

    /**
     * resubscribe to update [user]
     */
    @Synchronized
    fun resubscribe() {
        subscription?.dispose()
        subscription = createUserUpdater().o().p()
    }

    /** will return a completable which will attempt to update the current [user] */
    fun createUserUpdater(): ag.a_2 {
        return jg.j_2(fetchUserStream())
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
        userSubject.d(Result.success(user))
        shopPreferences.isGssEmailVerificationRequired = user.isEmailConfirmed != true
    }

    fun fetchUserStream(): t_2<User> {
        return api.getCurrentUser()
            .i { setUser(it) }
            .g { userSubject.d(Result.failure(it)) }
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
        og.p_2(api.getShopLoginState(), null, GSSLoginState(false, false))
            .r({ }, gg.a_2.e)
    }

    class UpdateUserBroadcast : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "se.velrivik.pitch.action.UPDATE_USER")
                resubscribe()
        }
    }
}
