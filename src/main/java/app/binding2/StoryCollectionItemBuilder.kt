/*
 * Fluent builder that collects a layout, binding variable ids, extras, click listeners, a diff
 * callback, a lifecycle owner and an item filter. It turns them into an ItemBinding for
 * StoryCollection rows. Each setter changes a builder field and returns the builder, so calls
 * chain in any order before build(). build() clones the extras and listener arrays and copies the
 * other settings, so later setter calls do not change bindings that were already built. The
 * resulting binding accepts only StoryCollection items that pass the filter, and it wires the
 * stored listeners when setupClickListeners runs.
 */
package app.binding2

import android.util.SparseArray
import android.view.View
import androidx.core.util.forEach
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.ItemBinding
import se.velrivik.pitch.model.entities.story.StoryCollection

class StoryCollectionItemBuilder(
    private val layoutResId: Int
) : ItemBinding.Builder<StoryCollection> {

    /**
     * Extra values keyed by int id, cloned into each built binding.
     */
    private val extras = SparseArray<Any>()
    /**
     * Listeners keyed by target view id; each id holds at most one listener.
     */
    private val clickListeners = SparseArray<Function2<View, StoryCollection, Unit>>()
    private var lifecycleOwner : LifecycleOwner? = null
    /**
     * This id and the two below stay 0 until their setters are called.
     */
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    /**
     * Default filter that accepts every StoryCollection.
     */
    private var handler: Function1<StoryCollection, Boolean> = {true}
    /**
     * Invoked from onBindViewBinding of built bindings; the default does nothing to the binding.
     */
    private var bindingHandler: Function4<ViewDataBinding, StoryCollection, Int, Int, Unit> = { _, _, _, _ -> }

    override fun setDiffCallback(callback: DiffUtil.ItemCallback<*>?): ItemBinding.Builder<StoryCollection> {
        this.diffCallback = callback
        return this
    }

    override fun build(): ItemBinding<StoryCollection> {
        return object : ItemBinding<StoryCollection> {
            /**
             * This clone fixes the listener set at build time, so later setOnItemClickListener
             * calls only reach bindings built afterwards.
             */
            private val clickListeners = this@StoryCollectionItemBuilder.clickListeners.clone()
            override val diffCallback = this@StoryCollectionItemBuilder.diffCallback
            override val extras = this@StoryCollectionItemBuilder.extras.clone()
            override val itemCountVariableId = this@StoryCollectionItemBuilder.itemCountVariableId
            override val itemVariableId = this@StoryCollectionItemBuilder.itemVariableId
            override val layoutResId = this@StoryCollectionItemBuilder.layoutResId
            override val lifecycleOwner = this@StoryCollectionItemBuilder.lifecycleOwner
            override val positionVariableId = this@StoryCollectionItemBuilder.positionVariableId

            /**
             * Captured at build time, so a later setHandler call does not change this binding.
             */
            private val handler = this@StoryCollectionItemBuilder.handler

            /**
             * The type check runs first, so null and other types are rejected before the handler
             * is called.
             */
            override fun canHandle(item: Any?): Boolean = item is StoryCollection && handler(item)
            /**
             * The cast throws ClassCastException for non-StoryCollection items, so only items that
             * passed canHandle may be bound here.
             */
            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int)  = bindingHandler(binding, item as StoryCollection, position, itemCount)
            override fun setupClickListeners(view: View, item : Any?) = clickListeners.forEach { id, listener ->
                // A key of -1 attaches the listener to the item's root view.
                val v: View = if(id == View.NO_ID) view else view.findViewById(id)
                // This replaces any earlier click listener on that view. The item passed to the
                // listener is the one given to this setupClickListeners call.
                v.setOnClickListener {
                    listener(it, item as StoryCollection)
                }
            }
        }
    }

    /**
     * Putting the same id again overwrites the earlier value.
     */
    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<StoryCollection> {
        this.extras.put(id, value)
        return this
    }

    override fun setHandler(
        handler: Function1<StoryCollection, Boolean>
    ): ItemBinding.Builder<StoryCollection> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(
        variableId: Int,
    ): ItemBinding.Builder<StoryCollection> {
        this.itemCountVariableId = variableId
        return this
    }

    override fun setItemVariableId(
        variableId: Int,
    ): ItemBinding.Builder<StoryCollection> {
        this.itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(
        owner: LifecycleOwner?
    ): ItemBinding.Builder<StoryCollection> {
        this.lifecycleOwner = owner
        return this
    }

    /**
     * Registering the same viewId twice keeps only the later listener.
     */
    override fun setOnItemClickListener(
        viewId: Int,
        onClick: Function2<View, StoryCollection, Unit>,
    ): ItemBinding.Builder<StoryCollection> {
        this.clickListeners.put(viewId, onClick)
        return this
    }

    override fun setPositionVariableId(
        variableId: Int,
    ): ItemBinding.Builder<StoryCollection> {
        this.positionVariableId = variableId
        return this
    }
}
