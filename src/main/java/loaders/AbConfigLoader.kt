package loaders

import app.config.flags.RemoteConfigHolder
import com.google.android.gms.tasks.Tasks
import config.AbConfig
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Fetches and activates the remote config (waiting at most 3 s) before the start goes on, so the
 * flags read from then on hold the remote values. The holder is first read here, off the main
 * thread; any failure goes to the subscriber's error handler.
 */
class AbConfigLoader(private val abRepository: Lazy<RemoteConfigHolder>) : Function<AbConfig, ObservableSource<AbConfig>> {
    override fun apply(config: AbConfig): ObservableSource<AbConfig> =
        Observable.fromCallable {
            Tasks.await<Boolean>(abRepository.value.remoteConfig.fetchAndActivate(), 3, TimeUnit.SECONDS)
            AbConfig.ACTIVATED
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
