/*
 * Watches device connectivity while the app is in the foreground and turns ReactiveNetwork
 * connectivity updates into NetworkState values. observeNetwork builds the stream, choosing a
 * strategy by API level, and reports to an optional listener. The ActivityTracker callbacks start
 * one such observation on foreground and dispose of it on background. onForeground needs context
 * to be non-null first.
 */
package app.network2

import android.annotation.SuppressLint
import android.content.Context
import android.net.NetworkInfo
import android.os.Build
import com.github.pwittchen.reactivenetwork.library.rx2.network.observing.strategy.LollipopNetworkObservingStrategy
import com.github.pwittchen.reactivenetwork.library.rx2.network.observing.strategy.MarshmallowNetworkObservingStrategy
import com.github.pwittchen.reactivenetwork.library.rx2.Preconditions
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.network.observing.NetworkObservingStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.utils.ActivityTracker
import se.velrivik.pitch.utils.ProdEnvironmentConfig

object NetworkManager : ActivityTracker.Listener {
    /**
     * Built once, on the object's first access, by appending the health path to the configured API
     * base URL.
     */
    private val healthUrl = ProdEnvironmentConfig.instance.apiUrl + "api/health"

    /**
     * Holds the latest state and replays it to each new subscriber.
     */
    @JvmField val stateSubject: BehaviorSubject<NetworkState> = BehaviorSubject.create()
    /**
     * Resolved from ConnectionStateSource.instance only when the Lazy's value is first read.
     */
    private val lazyClient: Lazy<ConnectionStateSource> = lazy { ConnectionStateSource.instance }

    /** The URL that the internet probe (SwitchMapper kind 4) asks; it answers 200 when the API is up. */
    @JvmField
    val host: String = healthUrl

    /** The probe's error handler, made on first use (SwitchMapper kind 4 reads it). */
    @JvmField
    val socketConfig: Lazy<ConnectionStateSource> = lazyClient
    /**
     * Cleared in onBackground. clear() disposes of the held subscriptions but leaves the container
     * usable afterwards.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Holds the observation started by onForeground, and is null after onBackground.
     */
    private var subscription: Disposable? = null

    /**
     * Must be non-null before onForeground runs, or the precondition check there throws.
     */
    private var context: Context? = null

    /**
     * Each update first reports CONNECTING from doOnNext, on whatever thread the strategy emits
     * on. It then reports ACTIVE on the main thread if the state is CONNECTED, and LOST otherwise.
     * A stream error reports LOST. For example, a DISCONNECTED update yields CONNECTING and then
     * LOST. The caller owns the returned Disposable.
     */
    fun observeNetwork(context: Context, listener: ((NetworkState) -> Unit)?): Disposable {
        // Marshmallow (API 23) and later use the Marshmallow strategy, and older versions use the
        // Lollipop one.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MarshmallowNetworkObservingStrategy()
        } else {
            LollipopNetworkObservingStrategy()
        }
        return builder.observe(context)
                .doOnNext { listener?.invoke(NetworkState.CONNECTING) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { connectivity ->
                            listener?.invoke(
                                    if (connectivity.state() == NetworkInfo.State.CONNECTED) NetworkState.ACTIVE
                                    else NetworkState.LOST)
                        },
                        { listener?.invoke(NetworkState.LOST) })
    }

    @SuppressLint("MissingPermission")
    override fun onForeground() {
        Preconditions.checkNotNull(context,
                "You should register NetworkManager in your App class by calling \"register(Application)\" method")
        // Disposing first keeps at most one observation running if foreground is reported twice.
        subscription?.dispose()
        subscription = observeNetwork(context!!, null)
    }

    override fun onBackground() {
        subscription?.dispose()
        compositeDisposable.clear()
        // Nulling the field means a repeated onBackground, or the next onForeground, finds nothing
        // to dispose.
        subscription = null
    }
}

/** The network changes that this strategy reports, from the moment of subscription. */
private fun NetworkObservingStrategy.observe(context: Context): Observable<Connectivity> =
        observeNetworkConnectivity(context)
