/*
 * Lazily creates, on the first read of the delegated property, an enum preference that holds the
 * biometric enrollment prompt state, then returns that same object on later reads.
 */
package app.prefs

import app.prefs.BasePreferences.Preference
import se.velrivik.pitch.model.entities.EnrollBiometricPromptState
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class BiometricPromptStateDelegate(
    key: String?,
    private val base: BasePreferences,
    private val defaultState: EnrollBiometricPromptState
) : ReadOnlyProperty<BasePreferences, Preference<EnrollBiometricPromptState>> {
    @Volatile
    private var cachedPreference: Preference<EnrollBiometricPromptState>? = null

    override fun getValue(
        thisRef: BasePreferences,
        property: KProperty<*>
    ): Preference<EnrollBiometricPromptState> {
        if (cachedPreference == null) {
            synchronized(thisRef) {
                if (cachedPreference == null) {
                    // The preference is keyed by property.name and reads as defaultState until it
                    // is written. Because it is built from base, it works through base's
                    // SharedPreferences.
                    cachedPreference = base.BiometricPromptStatePreference(
                        defaultState = defaultState,
                        key = property.name
                    )
                }
            }
        }
        return cachedPreference!!
    }
}
