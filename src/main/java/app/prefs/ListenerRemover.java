/*
 * Holds a preferences object and a listener; cancel unregisters that listener from the
 * SharedPreferences returned by getPreferences.
 */
package app.prefs;

import android.content.SharedPreferences;

import io.reactivex.functions.Cancellable;

/** Unregisters a preference change listener when the observing subscription ends. */
public final class ListenerRemover implements Cancellable {
    public final BasePreferences preferences;
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;

    public ListenerRemover(BasePreferences preferences, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.preferences = preferences;
        this.listener = listener;
    }

    @Override
    public void cancel() {
        // Android removes listeners by instance, so this must be the exact object that was
        // registered.
        preferences.getPreferences().unregisterOnSharedPreferenceChangeListener(listener);
    }
}
