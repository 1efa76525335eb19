package app.transition

import l1.v_2

/**
 * Every callback is empty, so subclasses override only the ones they need.
 */
open class TransitionListenerAdapter : v_2.d_2 {

    override fun a(transition: v_2) {
    }

    override fun b(transition: v_2) {
    }

    override fun c(transition: v_2) {
    }

    override fun d(transition: v_2) {
    }
}
