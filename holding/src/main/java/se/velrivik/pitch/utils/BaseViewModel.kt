package se.velrivik.pitch.utils

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.data.DailyPlayersLoader
import app.data.DeviceIdGenerator
import app.data.LikeDependencies
import app.data.OnboardingRepository
import app.data.PublicKeyRepository
import app.data.UserRepository
import app.di.AppComponent
import app.di.SubComponent
import app.zenraria.RenroVelUpdater
import app.prefs.SecurePinPreferences
import auth.AccountAuthenticator
import api.PitchApi
import com.google.firebase.analytics.FirebaseAnalytics
import dg.b_2
import dg.c_2
import fg.d_2
import se.velrivik.pitch.db.ForzaDatabase
import se.velrivik.pitch.repository.biometric.BiometricRepository
import se.velrivik.pitch.repository.biometric.PinCodeRepository
import se.velrivik.pitch.ui.ForzaApplication
import java.util.HashMap

abstract class BaseViewModel(app: Application) : AndroidViewModel(app),
    AppComponent {
    /**
     * Construction throws ClassCastException unless the application is ForzaApplication.
     */
    private val component: AppComponent = (app as ForzaApplication).component

    protected val appContext: Context
        get() = getApplication<Application>().applicationContext

    protected val firebaseAnalytics: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(appContext)

    /**
     * Disposables passed to addDisposable are released together in onCleared.
     */
    protected val disposables = b_2()

    override val cartRepository: UserRepository
        get() = component.cartRepository
    override val analyticsTracker: LikeDependencies
        get() = component.analyticsTracker
    override val storeComponent: PitchApi
        get() = component.storeComponent
    override val database: ForzaDatabase
        get() = component.database
    override val imageLoader: DailyPlayersLoader
        get() = component.imageLoader
    override val syncService: SecurePinPreferences
        get() = component.syncService
    override val accountRepository: OnboardingRepository
        get() = component.accountRepository
    override val userRepository: AccountAuthenticator
        get() = component.userRepository
    override val pinCodeRepository: PinCodeRepository
        get() = component.pinCodeRepository
    override val notificationManager: PublicKeyRepository
        get() = component.notificationManager
    override val subComponent: SubComponent
        get() = component.subComponent
    override val biometricRepository: BiometricRepository
        get() = component.biometricRepository
    override val paymentComponent: RenroVelUpdater
        get() = component.paymentComponent
    override val appSettings: SmaAttachmentRepository
        get() = component.appSettings
    override val billingClient: DeviceIdGenerator
        get() = component.billingClient

    // Keyed disposables; setting a new one for a key disposes the previous one
    protected val disposableMap = HashMap<Any, c_2>()

    protected fun addDisposable(disposable: c_2) {
        disposables.c(disposable)
    }

    /**
     * A previous disposable for the key is disposed first, so one key never holds two live
     * entries; null only clears the key.
     */
    protected fun setDisposable(key: Any, disposable: c_2?) {
        disposableMap.remove(key)?.dispose()
        if (disposable != null) {
            disposableMap[key] = disposable
        }
    }

    /**
     * Never returns null: an absent key yields d_2.INSTANCE.
     */
    fun getDisposable(key: Any): c_2 = disposableMap[key] ?: d_2.INSTANCE

    /**
     * Keyed entries are disposed and the map cleared before the grouped disposables are released.
     */
    override fun onCleared() {
        super.onCleared()
        disposableMap.values.forEach { it.dispose() }
        disposableMap.clear()
        disposables.d()
    }
}
