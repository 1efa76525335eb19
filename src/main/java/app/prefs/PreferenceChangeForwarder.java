/*
 * Set on SharedPreferences, this narrows the change callbacks down to one preference and pushes
 * that preference's current value into an RxJava 2 observable emitter.
 */
package app.prefs;

import android.content.SharedPreferences;

import io.reactivex.ObservableEmitter;

/** Emits the preference's value again whenever its key changes in the shared preferences. */
public final class PreferenceChangeForwarder implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final BasePreferences.Preference preference;
    public final ObservableEmitter emitter;

    public PreferenceChangeForwarder(BasePreferences.Preference preference, ObservableEmitter emitter) {
        this.preference = preference;
        this.emitter = emitter;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only AbstractPreference has a key. For any other preference, own stays null and every
        // change in the file emits.
        String own = preference instanceof BasePreferences.AbstractPreference
                ? ((BasePreferences.AbstractPreference) preference).getKey() : null;
        if (own == null || own.equals(key)) {
            // The value is read through the preference, not from sharedPreferences.
            emitter.onNext(preference.getValue());
        }
    }
}
