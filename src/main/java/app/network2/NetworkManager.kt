package app.network2

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.net.ConnectivityManager
import android.net.Network
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import netcheck.SocketConfig
import se.velrivik.pitch.utils.ActivityTracker
import se.velrivik.pitch.utils.ProdEnvironmentConfig

/**
 * A process-wide singleton that follows app foreground and background changes through
 * ActivityTracker.
 */
object NetworkManager : ActivityTracker.Listener {
    private val healthUrl = ProdEnvironmentConfig.instance.apiUrl + "api/health"

    @JvmField
    val stateSubject: BehaviorSubject<NetworkState> = BehaviorSubject.create()

    /** The API's host name, which the connectivity probe opens a socket to. */
    @JvmField
    val host: String = java.net.URI(ProdEnvironmentConfig.instance.apiUrl).host ?: ProdEnvironmentConfig.instance.apiUrl

    /** How the probe opens its socket; made on first use. */
    @JvmField
    val socketConfig: Lazy<SocketConfig> = lazy { SocketConfig() }
    private var compositeDisposable = CompositeDisposable()

    private var subscription: Disposable? = null

    private var context: Context? = null

    fun observeNetwork(context: Context, listener: ((NetworkState) -> Unit)?): Disposable {
        // ACTIVE and LOST arrive on the main thread as the default network comes and goes. An
        // error reports LOST and ends the stream.
        return connectivity(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { available -> listener?.invoke(if (available) NetworkState.ACTIVE else NetworkState.LOST) },
                        { listener?.invoke(NetworkState.LOST) })
    }

    /** true when a network becomes available, false when it is lost. */
    private fun connectivity(context: Context): Observable<Boolean> = Observable.create { emitter ->
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = emitter.onNext(true)
            override fun onLost(network: Network) = emitter.onNext(false)
        }
        manager.registerNetworkCallback(android.net.NetworkRequest.Builder().build(), callback)
        emitter.setCancellable { manager.unregisterNetworkCallback(callback) }
    }

    @SuppressLint("MissingPermission")
    override fun onForeground() {
        // context!! below throws if no context has been set by the time the app reaches the
        // foreground.
        checkNotNull(context) {
                "You should register NetworkManager in your App class by calling \"register(Application)\" method" }
        // The previous subscription is disposed first, so repeated foreground calls keep exactly
        // one observer.
        subscription?.dispose()
        subscription = observeNetwork(context!!, null)
    }

    override fun onBackground() {
        subscription?.dispose()
        compositeDisposable.clear()
        // Clearing the field lets the next onForeground start fresh, and it makes a repeated
        // onBackground a no-op.
        subscription = null
    }
}
