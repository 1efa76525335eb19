/*
 * Pairs a resolved value with whether this resolve call created it.
 */
package di.instance

data class InstanceHolder<T>(val value: T, val created: Boolean) {
    override fun toString(): String = "Instance(value=$value, created=$created)"
}
