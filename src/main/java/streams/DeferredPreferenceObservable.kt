package streams

import android.content.SharedPreferences
import app.prefs.BasePreferences
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Emits the preference's current value (RxJava takes no nulls) on subscription and again each time its key changes in the
 * backing SharedPreferences; the change listener is removed when the subscriber disposes.
 */
class DeferredPreferenceObservable<T>(
    private val preference: BasePreferences.AbstractPreference<T>,
    private val base: BasePreferences
) : ObservableOnSubscribe<T> {
    override fun subscribe(emitter: ObservableEmitter<T>) {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == preference.key) emitter.onNext(preference.value!!)
        }
        base.preferences.registerOnSharedPreferenceChangeListener(listener)
        emitter.setCancellable { base.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        emitter.onNext(preference.value!!)
    }
}
