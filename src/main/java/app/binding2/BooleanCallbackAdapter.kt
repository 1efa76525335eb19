/*
 * Wraps a Boolean lambda as a touch listener, forwarding each flag unchanged.
 */
package app.binding2

class BooleanCallbackAdapter(private val callback: (Boolean) -> Unit) : StoriesFragment.TouchListener {

    override fun onTouchChanged(isFinger: Boolean) {
        callback(isFinger)
    }
}
