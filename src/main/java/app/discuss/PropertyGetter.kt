package app.discuss

import kotlin.reflect.KProperty1

/**
 * Exposes property p as a plain function, such as a key selector.
 */
class PropertyGetter(private val p: KProperty1<Any?, Any?>) : (Any) -> Any? {
    override fun invoke(it: Any): Any? {
        return p.get(it)
    }
}
