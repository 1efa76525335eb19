/*
 * Collects the settings for one row type that shows TeamsViewModel.BannerItem and turns them into
 * an ItemBinding. Each setter stores a value and returns the builder so calls chain. build()
 * copies every setting into locals and returns an anonymous ItemBinding that reads only those
 * copies. Setters called after build() therefore affect later builds but not bindings already
 * handed out.
 */
package app.binding

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import app.viewmodel2.TeamsViewModel

class BannerItemBuilder(val layoutResId: Int) : ItemBinding.Builder<TeamsViewModel.BannerItem> {

    /**
     * Binding variable ids start at 0 and keep that value when their setter is never called, as
     * with the sponsor row in TeamTabFragment.
     */
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var handler: (TeamsViewModel.BannerItem) -> Boolean = AlwaysTruePredicate

    var lifecycleOwner: LifecycleOwner? = null

    private val extras = SparseArray<Any?>()
    /**
     * Keyed by view id. The key View.NO_ID stands for the row's root view, and any other key is
     * looked up with findViewById in setupClickListeners. Putting the same key twice keeps only
     * the last listener.
     */
    private val clickListeners = SparseArray<(View, TeamsViewModel.BannerItem) -> Unit>()
    private val bindAction: (binding: ViewDataBinding, TeamsViewModel.BannerItem, Int, Int) -> Unit = NoOpItemAction
    private val diffCallback: DiffUtil.ItemCallback<*>? = null

    override fun setHandler(handler: (TeamsViewModel.BannerItem) -> Boolean) = this.apply { this.handler = handler }
    override fun setItemVariableId(id: Int) = this.apply { itemVariableId = id }
    override fun setPositionVariableId(id: Int) = this.apply { positionVariableId = id }
    override fun setItemCountVariableId(id: Int) = this.apply { itemCountVariableId = id }
    override fun putExtra(key: Int, extra: Any?) = this.apply { extras.put(key, extra) }
    override fun setOnItemClickListener(key: Int, onClick: (View, TeamsViewModel.BannerItem) -> Unit) =
        this.apply { clickListeners.put(key, onClick) }

    override fun setLifecycleOwner(owner: LifecycleOwner?) = this.apply { lifecycleOwner = owner }

    override fun build(): ItemBinding<TeamsViewModel.BannerItem> {
        // Make a clones for building binding object
        val listeners = clickListeners.clone()
        val localItemVariableId = itemVariableId
        val localPositionVariableId = positionVariableId
        val localItemCountVariableId = itemCountVariableId
        val localLayoutResId = layoutResId
        val localLifecycleOwner = lifecycleOwner
        val localExtras = extras.clone()
        val localHandler = handler
        val localDiffCallback = diffCallback

        return object : ItemBinding<TeamsViewModel.BannerItem> {
            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // The cast throws ClassCastException for any item that is not a BannerItem.
                // canHandle is the check that accepts only BannerItems.
                bindAction(binding, item as TeamsViewModel.BannerItem, position, itemCount)
            }

            override val itemVariableId: Int
                get() = localItemVariableId
            override val positionVariableId: Int
                get() = localPositionVariableId
            override val itemCountVariableId: Int
                get() = localItemCountVariableId
            override val layoutResId: Int
                get() = localLayoutResId
            override val lifecycleOwner: LifecycleOwner?
                get() = localLifecycleOwner
            override val extras: SparseArray<Any?>
                get() = localExtras
            /**
             * The type check runs first, so the handler (AlwaysTruePredicate unless setHandler
             * replaced it) only sees BannerItems and never receives null.
             */
            override fun canHandle(item: Any?): Boolean =
                item is TeamsViewModel.BannerItem && localHandler(item)

            override fun setupClickListeners(view: View, item: Any?) {
                // Each stored listener is set on its view, replacing any click listener that view
                // already had. It captures the item given here, so a later click reports the item
                // from setup time.
                listeners.forEach { variableId, action ->
                    (if (variableId == View.NO_ID) view else view.findViewById<View>(variableId)).setOnClickListener {
                        action(
                            it,
                            item as TeamsViewModel.BannerItem
                        )
                    }
                }
            }

            override val diffCallback: DiffUtil.ItemCallback<*>? = localDiffCallback
        }
    }
}
