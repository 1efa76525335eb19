/*
 * Provides the adapter binding for ExtraItem rows, inflating item_extra with the item in BR.item.
 * The nested Builder gathers variable ids, lifecycle owner, diff callback, extras, an accept
 * predicate, per-view click listeners and a bind action; build() turns them into a BuiltItem that
 * answers the adapter's calls for matching, binding and click setup.
 */
package se.velrivik.pitch.utils

import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import se.velrivik.pitch.kbfc.BR
import se.velrivik.pitch.kbfc.R

object ExtraItem {

    val binding: ItemBinding<ExtraItem> = Builder(R.layout.item_extra)
        .setItemVariableId(BR.item)
        .build()

    internal class Builder(
        private val layoutResId: Int
    ) : ItemBinding.Builder<ExtraItem> {

        // Variable ids stay 0 unless their setter is called.
        private var itemVariableId = 0
        private var positionVariableId = 0
        private var itemCountVariableId = 0
        private var lifecycleOwner: LifecycleOwner? = null
        private var diffCallback: DiffUtil.ItemCallback<*>? = null
        private val extras = SparseArray<Any>()
        private var handler: (ExtraItem) -> Boolean = AlwaysTruePredicate
        private val clickListeners = SparseArray<(View, ExtraItem) -> Unit>()
        private var bindingHandler: (ViewDataBinding, ExtraItem, Int, Int) -> Unit = NoOpItemAction

        private class BuiltItem(
            private val builder: Builder,
            override val layoutResId: Int
        ) : ItemBinding<ExtraItem> {

            /**
             * Most values are copied when build() runs, so later builder calls do not change this
             * binding; bindingHandler alone is read from the builder on every bind.
             */
            override val itemVariableId = builder.itemVariableId
            override val positionVariableId = builder.positionVariableId
            override val itemCountVariableId = builder.itemCountVariableId
            override val lifecycleOwner = builder.lifecycleOwner
            private val handler = builder.handler
            override val diffCallback = builder.diffCallback
            /**
             * Cloned so later putExtra or setOnItemClickListener calls on the builder do not reach
             * this built binding.
             */
            override val extras = builder.extras.clone()
            private val clickListeners = builder.clickListeners.clone()

            /**
             * False for null or any non-ExtraItem; otherwise the predicate decides.
             */
            override fun canHandle(item: Any?): Boolean =
                item is ExtraItem && handler(item)

            override fun onBindViewBinding(
                binding: ViewDataBinding,
                item: Any?,
                position: Int,
                itemCount: Int
            ) {
                // The cast throws for anything but an ExtraItem, so this relies on items having
                // passed canHandle.
                builder.bindingHandler.invoke(binding, item as ExtraItem, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                for (index in 0 until clickListeners.size()) {
                    val id = clickListeners.keyAt(index)
                    val onClick = clickListeners.valueAt(index)
                    // The View.NO_ID key targets the row's root view; other keys are child ids
                    // that must exist in the row layout.
                    val target = if (id == View.NO_ID) view else view.findViewById<View>(id)
                    // Each call installs a fresh listener bound to this item, replacing the
                    // target's previous click listener.
                    target.setOnClickListener(ClickListener(onClick, item))
                }
            }

            private class ClickListener(
                private val listener: (View, ExtraItem) -> Unit,
                private val item: Any?
            ) : View.OnClickListener {

                override fun onClick(view: View) = listener(view, item as ExtraItem)
            }
        }

        override fun setItemVariableId(itemVariableId: Int) = apply { this.itemVariableId = itemVariableId }
        override fun setPositionVariableId(positionVariableId: Int) = apply { this.positionVariableId = positionVariableId }
        override fun setItemCountVariableId(itemCountVariableId: Int) = apply { this.itemCountVariableId = itemCountVariableId }
        override fun setLifecycleOwner(owner: LifecycleOwner?) = apply { lifecycleOwner = owner }
        // SparseArray keys replace: a second extra for the same key, or a second listener for the
        // same id, overwrites the first.
        override fun putExtra(key: Int, value: Any?) = apply { extras.put(key, value) }
        override fun setHandler(handler: (ExtraItem) -> Boolean) = apply { this.handler = handler }
        override fun setOnItemClickListener(id: Int, onClick: (View, ExtraItem) -> Unit) = apply { clickListeners.put(id, onClick) }

        override fun build(): ItemBinding<ExtraItem> = BuiltItem(this, layoutResId)
    }
}
