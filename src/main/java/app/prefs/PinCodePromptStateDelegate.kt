/*
 * Lazily creates, on the first read of the delegated property, an enum preference that holds the
 * pin code enrollment prompt state, then returns that same object on later reads.
 */
package app.prefs

import app.prefs.BasePreferences.Preference
import se.velrivik.pitch.model.entities.EnrollPinCodePromptState
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PinCodePromptStateDelegate(
    key: String?,
    private val base: BasePreferences,
    private val defaultState: EnrollPinCodePromptState
) : ReadOnlyProperty<BasePreferences, Preference<EnrollPinCodePromptState>> {
    @Volatile
    private var cachedPreference: Preference<EnrollPinCodePromptState>? = null

    override fun getValue(
        thisRef: BasePreferences,
        property: KProperty<*>
    ): Preference<EnrollPinCodePromptState> {
        if (cachedPreference == null) {
            synchronized(thisRef) {
                if (cachedPreference == null) {
                    // Keyed by property.name, so a property named enrollPinCodePromptState is
                    // stored under that name. Until it is written, it reads as defaultState.
                    cachedPreference = base.PinCodePromptStatePreference(
                        defaultState = defaultState,
                        key = property.name
                    )
                }
            }
        }
        return cachedPreference!!
    }
}
