/*
 * Base AndroidViewModel that implements AppComponent by forwarding each property to the
 * application's component, and manages Rx subscriptions for its subclasses. Unkeyed subscriptions
 * collect in a CompositeDisposable. Keyed ones live in a map, where storing a new one under a key
 * disposes the one it replaces. RxJava 3 disposables are wrapped to the RxJava 2 interface so both
 * kinds share that bookkeeping, and onCleared disposes everything held when the view model is
 * discarded.
 */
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
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable
import se.velrivik.pitch.db.ForzaDatabase
import se.velrivik.pitch.repository.biometric.BiometricRepository
import se.velrivik.pitch.repository.biometric.PinCodeRepository
import se.velrivik.pitch.ui.ForzaApplication
import java.util.concurrent.ConcurrentHashMap

abstract class BaseViewModel(app: Application) : AndroidViewModel(app),
    AppComponent {
    /**
     * Read once at construction; the cast throws ClassCastException if the Application is not
     * ForzaApplication.
     */
    private val component: AppComponent = (app as ForzaApplication).component

    val appContext: Context
        get() = getApplication<Application>().applicationContext

    val context: Context
        get() = appContext

    /**
     * Looked up on each access rather than stored; FirebaseAnalytics.getInstance hands back the
     * shared instance.
     */
    val firebaseAnalytics: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(appContext)

    /**
     * Unkeyed subscriptions; clear() in onCleared disposes them all.
     */
    protected val disposables = CompositeDisposable()

    override val pitchApi: PitchApi
        get() = component.pitchApi
    override val renroVelUpdater: RenroVelUpdater
        get() = component.renroVelUpdater
    override val dailyPlayersLoader: DailyPlayersLoader
        get() = component.dailyPlayersLoader
    override val smaAttachmentRepository: SmaAttachmentRepository
        get() = component.smaAttachmentRepository
    override val biometricRepository: BiometricRepository
        get() = component.biometricRepository
    override val pinCodeRepository: PinCodeRepository
        get() = component.pinCodeRepository
    override val publicKeyRepository: PublicKeyRepository
        get() = component.publicKeyRepository
    override val likeDependencies: LikeDependencies
        get() = component.likeDependencies
    override val subComponent: SubComponent
        get() = component.subComponent
    override val securePinPreferences: SecurePinPreferences
        get() = component.securePinPreferences
    override val database: ForzaDatabase
        get() = component.database
    override val onboardingRepository: OnboardingRepository
        get() = component.onboardingRepository
    override val userRepository: UserRepository
        get() = component.userRepository
    override val deviceIdGenerator: DeviceIdGenerator
        get() = component.deviceIdGenerator
    override val accountAuthenticator: AccountAuthenticator
        get() = component.accountAuthenticator

    // Keyed disposables; setting a new one for a key disposes the previous one. Set from any thread
    // (the socket's reconnect runs on OkHttp's), while onCleared iterates them on the main thread.
    protected val disposableMap = ConcurrentHashMap<Any, Disposable>()

    /**
     * Unkeyed: the subscription can't be replaced or looked up later, only disposed with the rest
     * in onCleared.
     */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Same as setDisposable, which is also reachable as the keyed addDisposable and as
     * addSubscription below.
     */
    fun addToCompositeDisposable(key: Any, disposable: Disposable) = setDisposable(key, disposable)

    /** Keyed: replaces (and disposes) the disposable held under [key]. */
    fun addDisposable(key: Any, disposable: Disposable) = setDisposable(key, disposable)

    /** The same keyed add under the name the generated bindings call. */
    fun addSubscription(key: Any, disposable: Disposable) = setDisposable(key, disposable)

    /**
     * The old entry is removed and disposed before the new one is stored, and a null disposable
     * just clears the key. Example: setDisposable("feed", a) then setDisposable("feed", b)
     * disposes a and keeps b; setDisposable("feed", null) then disposes b and leaves the key
     * empty.
     */
    fun setDisposable(key: Any, disposable: Disposable?) {
        disposableMap.remove(key)?.dispose()
        if (disposable != null) {
            disposableMap[key] = disposable
        }
    }

    /** RxJava 3 subscriptions are kept the same way (disposing the entry disposes them). */
    fun setDisposable(key: Any, disposable: io.reactivex.rxjava3.disposables.Disposable) =
        setDisposable(key, disposable.asRx2())

    fun addDisposable(key: Any, disposable: io.reactivex.rxjava3.disposables.Disposable) =
        setDisposable(key, disposable.asRx2())

    fun addDisposable(disposable: io.reactivex.rxjava3.disposables.Disposable) = addDisposable(disposable.asRx2())

    /**
     * An adapter, not a copy: dispose and isDisposed forward to the RxJava 3 source, so disposing
     * the map entry or the composite cancels the original subscription.
     */
    private fun io.reactivex.rxjava3.disposables.Disposable.asRx2(): Disposable {
        val source = this
        return object : Disposable {
            override fun dispose() = source.dispose()
            override fun isDisposed() = source.isDisposed
        }
    }

    /** The application component (its dependencies; [AppComponent.subComponent] for the rest). */
    val appComponent: AppComponent
        get() = component

    /**
     * Never returns null: an absent key yields EmptyDisposable.INSTANCE.
     */
    fun getDisposable(key: Any): Disposable = disposableMap[key] ?: EmptyDisposable.INSTANCE

    /**
     * Keyed entries are disposed one by one before the map is cleared, because clear() alone would
     * only drop the references; the composite's clear() disposes its members itself.
     */
    override fun onCleared() {
        super.onCleared()
        disposableMap.values.forEach { it.dispose() }
        disposableMap.clear()
        disposables.clear()
    }
}
