/*
 * Item binder for Pair rows: it writes the pair's second value into binding variable 154 and its
 * first value into 192, and ignores position and item count.
 */
package app.binding

import androidx.databinding.ViewDataBinding
import kotlin.jvm.internal.Lambda

internal object BindPairItem : Lambda<Unit>(4), Function4<ViewDataBinding, Pair<*, *>, Int, Int, Unit> {
    override fun invoke(bindingItem: ViewDataBinding, item: Pair<*, *>, position: Int, itemCount: Int) {
        bindingItem.setVariable(154, item.second)
        bindingItem.setVariable(192, item.first)
    }
}
