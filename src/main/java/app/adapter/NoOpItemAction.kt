package app.adapter

import androidx.databinding.ViewDataBinding

/**
 * Bind action that does nothing, for places that require an action.
 */
object NoOpItemAction : (ViewDataBinding?, Any?, Int, Int) -> Unit {
    override fun invoke(p1: ViewDataBinding?, p2: Any?, p3: Int, p4: Int) {
    }
}
