package hashing

/**
 * One step of a 31-based hash: adds the value's hash to the running result and multiplies.
 */
object HashCombiner {
    @JvmStatic
    fun combine(value: Any?, result: Int, factor: Int): Int = (result + (value?.hashCode() ?: 0)) * factor
}
