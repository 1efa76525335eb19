/*
 * Adapts a lambda to StringCallback, passing each value through unchanged, null included.
 */
package se.velrivik.pitch.utils

internal class StringCallbackWrapper(
    private val callback: (String?) -> Unit
) : StringCallback {

    override fun onValue(value: String?) = callback(value)
}
