/*
 * HashMap that reports changes, key by key, to data-binding map callbacks. Each mutating override
 * first runs the HashMap implementation and then notifies the registered callbacks with the
 * affected key. put, putAll, merge and the whole-map operations notify every time, while the
 * conditional operations notify only when their return value shows a change. The callback registry
 * is created on the first registration and is transient, so it is not serialized with the map
 * contents.
 */
package se.velrivik.pitch.utils

import androidx.databinding.MapChangeRegistry
import androidx.databinding.ObservableMap
import java.util.HashMap
import java.util.function.BiConsumer
import java.util.function.BiFunction

open class ObservableHashMap<T, E>() : HashMap<T, E>(), ObservableMap<T, E> {

    @Transient
    private var mListeners : MapChangeRegistry? = null

    private fun notifyChange(key : T) {
        // The 0 is the event code passed to the registry, and every change is reported with it
        // whatever its kind.
        mListeners?.notifyCallbacks(this, 0, key)
    }

    override fun addOnMapChangedCallback(callback : ObservableMap.OnMapChangedCallback<out ObservableMap<T, E>, T, E>) {
        if (mListeners == null) {
            mListeners = MapChangeRegistry()
        }
        mListeners?.add(callback)
    }

    override fun clear() {
        // Copy the keys, the key set is a live view and is empty after clearing
        val originalKeys = keys.toList()
        super.clear()
        for (key in originalKeys) {
            notifyChange(key)
        }
    }

    override val entries : MutableSet<MutableMap.MutableEntry<T, E>>
        get() = super.entries

    override fun forEach(action : BiConsumer<in T, in E>) {
        super<HashMap>.forEach(action)
        // Every key is reported after the action runs, even though iterating does not itself
        // change the map.
        for (key in keys) {
            notifyChange(key)
        }
    }

    override val keys : MutableSet<T>
        get() = super.keys
    override val size : Int
        get() = super.size
    override val values : MutableCollection<E>
        get() = super.values
    override fun merge(key : T, value : E & Any, remappingFunction : BiFunction<in E & Any, in E & Any, out E?>) : E? {
        val result = super<HashMap>.merge(key, value, remappingFunction)
        // A null result means the remapping removed the key, which is reported like any other change.
        notifyChange(key)
        return result
    }

    override fun put(key : T, value : E): E? {
        val result = super.put(key, value)
        // Notifies even when the same value is stored again.
        notifyChange(key)
        return result
    }

    override fun putAll(from : Map<out T, E>) {
        super.putAll(from)
        for (key in from.keys) {
            notifyChange(key)
        }
    }

    override fun putIfAbsent(key : T, value : E): E? {
        val result = super<HashMap>.putIfAbsent(key, value)
        // A null result means no non-null value was present, so the key has just been given the
        // new value.
        if (result == null) {
            notifyChange(key)
        }
        return result
    }

    override fun remove(key : T, value : E): Boolean {
        val result = super<HashMap>.remove(key, value)
        if (result) {
            notifyChange(key)
        }
        return result
    }

    override fun remove(key : T): E? {
        val result = super<HashMap>.remove(key)
        // A null result is also returned when the key held a null value, and in that case the
        // removal is not reported.
        if (result != null) {
            notifyChange(key)
        }
        return result
    }

    override fun removeOnMapChangedCallback(callback : ObservableMap.OnMapChangedCallback<out ObservableMap<T, E>, T, E>) {
        mListeners?.remove(callback)
    }

    override fun replace(key : T, oldValue : E, newValue : E): Boolean {
        val result = super<HashMap>.replace(key, oldValue, newValue)
        if (result) {
            notifyChange(key)
        }
        return result
    }

    override fun replace(key : T, value : E): E? {
        val result = super<HashMap>.replace(key, value)
        if (result != null) {
            notifyChange(key)
        }
        return result
    }

    override fun replaceAll(function : BiFunction<in T, in E, out E>) {
        super<HashMap>.replaceAll(function)
        for (key in keys) {
            notifyChange(key)
        }
    }

    /**
     * Calls the HashMap operations directly, so replacing the contents this way sends no
     * notifications.
     */
    fun set(map : Map<T, E>) {
        super.clear()
        super.putAll(map)
    }
}
