/*
 * Bind action that ignores all its arguments; ItemBindingBuilderImpl uses it as the default
 * binder.
 */
package app.adapter

import androidx.databinding.ViewDataBinding

object NoOpItemAction : (ViewDataBinding?, Any?, Int, Int) -> Unit {
    override fun invoke(binding: ViewDataBinding?, item: Any?, position: Int, itemCount: Int) {
    }
}
