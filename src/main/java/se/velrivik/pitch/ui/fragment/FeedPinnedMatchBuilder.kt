/*
 * Collects the settings for binding Match items to a layout and freezes them into an ItemBinding.
 * Each setter stores one value and returns the builder for chaining. build() snapshots every
 * setting and clones both SparseArrays, so later setter calls do not change bindings that were
 * already built. A built binding accepts only Match objects that pass the handler predicate,
 * attaches the registered click listeners, and forwards binding calls to bindingHandler.
 */
package se.velrivik.pitch.ui.fragment

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.model.entities.team.Match

class FeedPinnedMatchBuilder(private val layoutResId: Int) : ItemBinding.Builder<Match> {
        /**
         * Keys are view ids inside the item layout, and -1 stands for the whole item view.
         */
        private val clickListeners = SparseArray<(View, Match) -> Unit>()
        /**
         * Extras are keyed by integer id and copied into every built binding.
         */
        private val extras = SparseArray<Any?>()

        private var lifecycleOwner: LifecycleOwner? = null
        private var handler: (Match) -> Boolean = AlwaysTruePredicate
        private var itemVariableId = 0
        private var positionVariableId = 0
        private var itemCountVariableId = 0
        private var diffCallback: DiffUtil.ItemCallback<*>? = null
        private var bindingHandler: (ViewDataBinding, Match, Int, Int) -> Unit = NoOpItemAction

        /**
         * Putting a value under an id that already exists replaces the earlier value.
         */
        override fun putExtra(id: Int, value: Any?) = apply { extras.put(id, value) }

        override fun setHandler(handler: (Match) -> Boolean) = apply { this.handler = handler }

        override fun setItemCountVariableId(id: Int) = apply { itemCountVariableId = id }

        override fun setLifecycleOwner(owner: LifecycleOwner?) = apply { lifecycleOwner = owner }

        /**
         * A second listener registered for the same id replaces the first.
         */
        override fun setOnItemClickListener(id: Int, onClick: (View, Match) -> Unit) =
            apply { clickListeners.put(id, onClick) }

        override fun setItemVariableId(id: Int) = apply { itemVariableId = id }

        override fun setPositionVariableId(id: Int) = apply { positionVariableId = id }

        override fun build(): ItemBinding<Match> = run {
            // clone copies the key-value table but not the listener or extra objects themselves.
            val listeners: SparseArray<(View, Match) -> Unit> = clickListeners.clone()
            val itemVariable = itemVariableId
            val positionVariable = positionVariableId
            val itemCountVariable = itemCountVariableId
            val layout = layoutResId
            val owner = lifecycleOwner
            val extrasCopy: SparseArray<Any?> = extras.clone()
            val canHandleItem = handler
            val callback = diffCallback

            object : ItemBinding<Match> {
                override val itemCountVariableId = itemCountVariable
                override val positionVariableId = positionVariable
                override val itemVariableId = itemVariable
                override val layoutResId = layout
                override val lifecycleOwner = owner
                override val extras: SparseArray<Any?> = extrasCopy
                override val diffCallback: DiffUtil.ItemCallback<*>? = callback

                /**
                 * The type check runs first, so the predicate only ever receives a Match. Null
                 * returns false.
                 */
                override fun canHandle(obj: Any?) = obj is Match && canHandleItem(obj)

                override fun setupClickListeners(itemView: View, obj: Any?) {
                    for (i in 0 until listeners.size()) {
                        val key = listeners.keyAt(i)
                        val listener = listeners.valueAt(i)
                        // Any id other than -1 must exist in the inflated layout; otherwise the
                        // non-null View declaration fails at runtime.
                        val view: View = if (key == -1) itemView else itemView.findViewById(key)
                        // The cast to Match happens when the view is clicked, not at setup.
                        // Binding again replaces the view's previous click listener.
                        view.setOnClickListener { listener(it, obj as Match) }
                    }
                }

                override fun onBindViewBinding(binding: ViewDataBinding, obj: Any?, pos: Int, count: Int) {
                    // The cast throws if obj is not a Match, so callers are expected to check
                    // canHandle before binding.
                    bindingHandler(binding, obj as Match, pos, count)
                }
            }
        }
    }
