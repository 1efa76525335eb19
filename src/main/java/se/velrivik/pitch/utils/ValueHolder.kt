package se.velrivik.pitch.utils

/**
 * Holds one optional value, so a BehaviorSubject (which takes no null) can carry "none".
 */
data class ValueHolder<T>(val value: T? = null)
