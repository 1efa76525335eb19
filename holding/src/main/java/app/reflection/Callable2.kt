/*
 * Describes a reflective member that can be invoked with an argument array and reports its
 * parameter and return types, plus a shared check that the argument count matches before a call.
 */
package app.reflection

import app.util.LazyHelpers
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

interface Callable2<out M : Member> {

    fun getMember():M
    fun getParameterTypes(): List<Type>
    fun getReturnType(): Type
    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun call(args: Array<Any?>): Any?


    object CallableChecks {
        @JvmStatic
        fun checkArgumentCount(c: Callable2<*>, args: Array<Any?>) {
            // Fails with IllegalArgumentException when the counts differ; for example, a
            // two-parameter callable given three arguments is rejected.
            require(LazyHelpers.getParameterCount(c) == args.size) {
                "Callable expects ${LazyHelpers.getParameterCount(c)} arguments, but ${args.size} were provided."
            }
        }
    }
}
