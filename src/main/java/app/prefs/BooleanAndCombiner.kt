package app.prefs

/**
 * Yields true only when both the system setting and the app setting are enabled.
 */
class BooleanAndCombiner<T1 : Any, T2 : Any, R : Any> : io.reactivex.functions.BiFunction<T1, T2, R> {
    /**
     * Unchecked casts: an argument that is not a Boolean throws ClassCastException.
     */
    override fun apply(o: T1, t: T2): R {
        val modulePermission = o as Boolean
        val appPermission = t as Boolean
        val finalRet = modulePermission && appPermission
        return finalRet as R
    }
}
