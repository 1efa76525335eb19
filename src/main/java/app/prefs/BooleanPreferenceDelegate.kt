/*
 * Lazily creates and caches a boolean preference for a delegated property, keyed by the explicit
 * key or else the property name. A double-checked lock on the owning preferences object ensures
 * that concurrent first reads build only one preference.
 */
package app.prefs

import app.prefs.BasePreferences.Preference
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class BooleanPreferenceDelegate(
    private val base: BasePreferences,
    private val key: String?,
    private val defaultValue: Boolean
) : ReadOnlyProperty<BasePreferences, Preference<Boolean>> {
    @Volatile
    private var cachedPreference: Preference<Boolean>? = null

    override fun getValue(thisRef: BasePreferences, property: KProperty<*>): Preference<Boolean> {
        if (cachedPreference == null) {
            synchronized(thisRef) {
                if (cachedPreference == null) {
                    cachedPreference = base.booleanPreference(key ?: property.name, defaultValue)
                }
            }
        }
        return cachedPreference!!
    }
}
