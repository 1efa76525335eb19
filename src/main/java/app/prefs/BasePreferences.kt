/*
 * Wraps a SharedPreferences store in typed Preference objects that each read and write one key, in
 * boolean, int, string, enum and Gson JSON variants. Each variant is an inner class, so it works
 * through the enclosing object's preferences. Reads go to the store on every access and nothing is
 * cached in memory. Delegates build each Preference on first access and keep it. Changes can be
 * watched as an RxJava Observable, or as a LiveData that listens to the store only while it has
 * active observers.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import se.velrivik.pitch.model.entities.EnrollBiometricPromptState
import se.velrivik.pitch.model.entities.EnrollPinCodePromptState
import streams.DeferredPreferenceObservable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

abstract class BasePreferences(context: Context, val preferences: SharedPreferences) {

    /**
     * Delegates to create preferences once per class.
     */
    protected fun booleanPreferenceDelegate(key: String? = null, defaultValue: Boolean = false) =
        BooleanPreferenceDelegate(this, key, defaultValue)

    /**
     * Delegates to create preferences once per class.
     */
    fun stringPreferenceDelegate(
        key: String? = null,
        defaultValue: String = ""
    ): ReadOnlyProperty<BasePreferences, Preference<String>> =
        object : ReadOnlyProperty<BasePreferences, Preference<String>> {
            // Volatile so that a thread which skips the lock still sees the fully built preference
            // that another thread wrote.
            @Volatile
            private var cachedPreference: Preference<String>? = null

            override fun getValue(thisRef: BasePreferences, property: KProperty<*>): Preference<String> {
                if (cachedPreference == null) {
                    // Locks on the owning preferences object, so every delegate of that object
                    // shares one lock. The second null check stops two threads that both passed
                    // the first check from each building a preference.
                    synchronized(thisRef) {
                        if (cachedPreference == null) {
                            // With no explicit key, the property name becomes the stored key. For
                            // example, a property gwenAuthToken reads and writes the key
                            // "gwenAuthToken".
                            cachedPreference = StringPreference(key ?: property.name, defaultValue)
                        }
                    }
                }
                return cachedPreference!!
            }
        }

    fun createStringDelegate(key: String? = null, defaultValue: String = "") =
        stringPreferenceDelegate(key, defaultValue)

    /**
     * Builds a new object on each call, but calls with the same key still share one stored value.
     */
    fun booleanPreference(key: String, defaultValue: Boolean):
        Preference<Boolean> = BooleanPreference(key, defaultValue)

    interface Preference<T> {
        fun clear()
        var value: T
        fun observe(): io.reactivex.Observable<T>
        fun asLiveData(): LiveData<T>
    }

    abstract inner class AbstractPreference<T>(val key: String, val defaultValue: T) :
        Preference<T> {
        override fun clear() {
            preferences.edit {
                remove(key)
            }
        }

        override fun observe(): io.reactivex.Observable<T> {
            return io.reactivex.Observable.create(DeferredPreferenceObservable(this, this@BasePreferences))
        }

        override fun asLiveData(): LiveData<T> {
            return object : MutableLiveData<T>() {
                init {
                    // postValue hands the current value to the main thread later rather than
                    // setting it inside the constructor, so the LiveData can be built off the main
                    // thread.
                    postValue(this@AbstractPreference.value)
                }

                private val listener = PreferenceChangeListener(this@AbstractPreference, this)

                /**
                 * Registers with the store only while there are active observers, so an inactive
                 * LiveData neither updates nor holds a registration.
                 */
                override fun onActive() {
                    preferences.registerOnSharedPreferenceChangeListener(listener)
                }

                override fun onInactive() {
                    preferences.unregisterOnSharedPreferenceChangeListener(listener)
                }
            }
        }
    }

    inner class GsonPreference<T>(
        key: String,
        val valueType: Class<*>,
        defaultValue: T
    ) : AbstractPreference<T>(key, defaultValue) {

        private val gson = Gson()

        override var value: T
            get() {
                // A missing key gives the default without parsing. A stored string that is not
                // valid JSON for valueType also gives the default; other exceptions from Gson are
                // not caught here.
                return if (preferences.contains(key)) {
                    try {
                        gson.fromJson<T>(preferences.getString(key, ""), valueType as java.lang.reflect.Type)
                    } catch (e: JsonSyntaxException) {
                        defaultValue
                    }
                } else {
                    defaultValue
                }
            }
            set(value) {
                // Null removes the key, so the next read returns defaultValue rather than a JSON
                // null.
                if (value == null) {
                    clear()
                    return
                }
                preferences.edit {
                    putString(key, gson.toJson(value))
                }
            }
    }

    private inner class IntPreference(key: String, defaultValue: Int) :
        AbstractPreference<Int>(key, defaultValue) {

        override var value: Int
            get() {
                return preferences.getInt(key, defaultValue)
            }
            set(value) {
                preferences.edit {
                    putInt(key, value)
                }
            }
    }

    inner class BooleanPreference(key: String, defaultValue: Boolean) :
        AbstractPreference<Boolean>(key, defaultValue) {

        override var value: Boolean
            get() {
                return preferences.getBoolean(key, defaultValue)
            }
            set(value) {
                preferences.edit {
                    putBoolean(key, value)
                }
            }
    }

    private inner class StringPreference(key: String, defaultValue: String) :
        AbstractPreference<String>(key, defaultValue) {

        override var value: String
            get() {
                // The elvis covers the nullable return type of getString. With a non-null default,
                // a missing key already yields defaultValue.
                return preferences.getString(key, defaultValue) ?: defaultValue
            }
            set(value) {
                preferences.edit {
                    putString(key, value)
                }
            }
    }

    abstract inner class EnumPreference<E : Enum<E>>(key: String, defaultValue: E) :
        AbstractPreference<E>(key, defaultValue) {

        protected val enumType: KClass<out E> = defaultValue::class

        abstract fun parseEnum(name: String): E

        override var value: E
            get() {
                // Values are stored by constant name. A missing key falls back to the default's
                // name, which parseEnum turns back into the default constant.
                val name = preferences.getString(key, defaultValue.name) ?: defaultValue.name
                return parseEnum(name)
            }
            set(value) {
                preferences.edit {
                    putString(key, value.name)
                }
            }
    }

    inner class PinCodePromptStatePreference(
        defaultState: EnrollPinCodePromptState,
        key: String
    ) : EnumPreference<EnrollPinCodePromptState>(key, defaultState) {
        /**
         * valueOf throws IllegalArgumentException if the stored string is not the name of any
         * constant.
         */
        override fun parseEnum(name: String): EnrollPinCodePromptState {
            return EnrollPinCodePromptState.valueOf(name)
        }
    }

    inner class BiometricPromptStatePreference(
        defaultState: EnrollBiometricPromptState,
        key: String
    ) : EnumPreference<EnrollBiometricPromptState>(key, defaultState) {
        override fun parseEnum(name: String): EnrollBiometricPromptState {
            return EnrollBiometricPromptState.valueOf(name)
        }
    }
}
