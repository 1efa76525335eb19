/*
 * Sets up how OnboardingStep2 list items are bound and returns a fixed ItemBinding for them. The
 * setters fill the builder's fields, and build() snapshots those fields into an anonymous
 * ItemBinding. That binding accepts or rejects each item through canHandle, forwards binds to the
 * stored callback, and attaches the stored click listeners to item views. Every setter has to run
 * before build(), because values read or copied there do not follow later changes to the builder.
 */
package app.binding2

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import app.viewmodel2.OnboardingStep2

/**
 * Collects settings for binding OnboardingStep2 items and copies them into an ItemBinding in
 * build(). Each setter returns this for chaining.
 */
class EarnPointsFaqBindingBuilder(private val layoutResId: Int) :
    ItemBinding.Builder<OnboardingStep2> {

    private var lifecycleOwner: LifecycleOwner? = null
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0
    private var diffCallback: DiffUtil.ItemCallback<*>? = null
    /**
     * Maps binding variable ids to values; calling putExtra again with an id already present
     * replaces the earlier value.
     */
    private val extras = android.util.SparseArray<Any?>()
    /**
     * The default accepts every OnboardingStep2, so canHandle then depends only on the type
     * check.
     */
    private var handler: ((OnboardingStep2) -> Boolean) = AlwaysTruePredicate
    /**
     * Keyed by view id; registering the same id twice keeps only the last listener.
     */
    private val clickListeners =
        android.util.SparseArray<Function2<View, OnboardingStep2, Unit>>()
    private var bindingCallback: Function4<ViewDataBinding, OnboardingStep2, Int, Int, Unit> =
        NoOpItemAction

    override fun putExtra(id: Int, value: Any?): ItemBinding.Builder<OnboardingStep2> {
        extras.put(id, value)
        return this
    }

    override fun setHandler(handler: (OnboardingStep2) -> Boolean): ItemBinding.Builder<OnboardingStep2> {
        this.handler = handler
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<OnboardingStep2> {
        this.itemCountVariableId = itemCountVariableId
        return this
    }

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<OnboardingStep2> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<OnboardingStep2> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        id: Int,
        onClick: Function2<View, OnboardingStep2, Unit>
    ): ItemBinding.Builder<OnboardingStep2> {
        clickListeners.put(id, onClick)
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<OnboardingStep2> {
        this.positionVariableId = positionVariableId
        return this
    }


    override fun build(): ItemBinding<OnboardingStep2> {
        return object : ItemBinding<OnboardingStep2> {
            /**
             * clone() gives the binding its own arrays, so later setOnItemClickListener or
             * putExtra calls on the builder do not reach a binding that is already built.
             */
            private val clickListeners = this@EarnPointsFaqBindingBuilder.clickListeners.clone()
            override val itemVariableId: Int = this@EarnPointsFaqBindingBuilder.itemVariableId
            override val positionVariableId: Int = this@EarnPointsFaqBindingBuilder.positionVariableId
            override val itemCountVariableId: Int = this@EarnPointsFaqBindingBuilder.itemCountVariableId
            override val layoutResId: Int = this@EarnPointsFaqBindingBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@EarnPointsFaqBindingBuilder.lifecycleOwner
            override val extras: android.util.SparseArray<Any?> =
                this@EarnPointsFaqBindingBuilder.extras.clone()
            /**
             * Captured when build() runs; calling setHandler afterwards has no effect on this
             * binding.
             */
            private val handler: (OnboardingStep2) -> Boolean = this@EarnPointsFaqBindingBuilder.handler
            override val diffCallback: DiffUtil.ItemCallback<*>? = this@EarnPointsFaqBindingBuilder.diffCallback

            /**
             * Null and every other type give false, so the handler only ever sees OnboardingStep2
             * items.
             */
            override fun canHandle(item: Any?): Boolean =
                item is OnboardingStep2 && handler.invoke(item)

            /**
             * The cast throws ClassCastException for anything other than an OnboardingStep2,
             * including null.
             */
            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                bindingCallback.invoke(binding, item as OnboardingStep2, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // SparseArray iterates keys in ascending order, so a -1 root listener is set
                // before any listener on a child view.
                for (i in 0.until(clickListeners.size())) {

                    val id = clickListeners.keyAt(i)
                    val listener = clickListeners.valueAt(i)
                    // a key of -1 targets the item's root view
                    val target = if (id == View.NO_ID) view else view.findViewById<View>(id)
                    // Any id other than -1 must exist in the item's layout, because findViewById
                    // returns null otherwise and this call then throws. The cast runs only when a
                    // click happens, so an item of the wrong type fails on click rather than at
                    // setup. The lambda's view is the clicked target.
                    target.setOnClickListener { view -> listener.invoke(view, item as OnboardingStep2) }
                }
            }

        }
    }

}
