package app.prefs

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData

/**
 * Posts the preference's new value to the LiveData whenever its key changes.
 */
class PreferenceChangeListener<T>(
    private val preference: BasePreferences.AbstractPreference<T>,
    private val liveData: MutableLiveData<T>
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == preference.key) liveData.postValue(preference.value)
    }
}
