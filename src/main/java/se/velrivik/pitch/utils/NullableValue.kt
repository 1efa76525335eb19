package se.velrivik.pitch.utils

/**
 * Equality follows the wrapped value. Two empty wrappers are equal and hash to 0.
 */
class NullableValue<T>(@JvmField val value: T? = null) {
    val hasValue = value != null

    /** For Java callers that read the value through a getter (the field is @JvmField). */
    fun getValue(): T? = value

    override fun equals(other: Any?): Boolean {
        return other is NullableValue<*> && other.value == value
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Nullable(value=$value)"
    }

}
