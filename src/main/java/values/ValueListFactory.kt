/*
 * A zero-argument function object whose each call returns a new, empty ValueList; INSTANCE is one
 * shared instance of it.
 */
package values

import kotlin.jvm.internal.Lambda

class ValueListFactory : Lambda<ValueList>(0), () -> ValueList {

    override fun invoke() = ValueList()

    companion object {
        val INSTANCE = ValueListFactory()
    }
}
