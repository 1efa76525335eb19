/*
 * Builds ItemBinding instances for TeamsViewModel.CoachList rows, following the same fluent
 * pattern used for single coaches. Setters store a layout's variable ids, extras, a lifecycle
 * owner, a predicate and click callbacks, returning the builder each time. build() captures those
 * values into an anonymous ItemBinding and clones the extras and click maps, so changes made after
 * building do not leak into existing bindings. At bind time the adapter asks canHandle, then calls
 * setupClickListeners and onBindViewBinding, which cast the item to CoachList.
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

class CoachListBindingBuilder(private val layoutResId: Int) :
	ItemBinding.Builder<TeamsViewModel.CoachList> {

	/**
	 * Cloned per build; a key put twice keeps only the last value.
	 */
	private val extras = SparseArray<Any?>()
	private var handler: (TeamsViewModel.CoachList) -> Boolean = AlwaysTruePredicate
	/**
	 * Called from onBindViewBinding with the cast CoachList, its position and the item count.
	 */
	private var bindingHandler: (ViewDataBinding, TeamsViewModel.CoachList, Int, Int) -> Unit = NoOpItemAction
	private var diffCallback: DiffUtil.ItemCallback<*>? = null

	private var lifecycleOwner: LifecycleOwner? = null

	/**
	 * A variable id of 0 is kept until the matching setter runs.
	 */
	private var itemVariableId = 0

	private var positionVariableId = 0

	private var itemCountVariableId = 0

	/**
	 * View id to callback; View.NO_ID means the whole row view receives the click.
	 */
	private val clickListeners = SparseArray<(View, TeamsViewModel.CoachList) -> Unit>()

	override fun build(): ItemBinding<TeamsViewModel.CoachList> {
		return object : ItemBinding<TeamsViewModel.CoachList> {

			private val clickListeners = this@CoachListBindingBuilder.clickListeners.clone()

			override val layoutResId = this@CoachListBindingBuilder.layoutResId

			override val extras = this@CoachListBindingBuilder.extras.clone()

			override val lifecycleOwner = this@CoachListBindingBuilder.lifecycleOwner

			override val diffCallback = this@CoachListBindingBuilder.diffCallback

			override val itemVariableId = this@CoachListBindingBuilder.itemVariableId

			override val positionVariableId = this@CoachListBindingBuilder.positionVariableId

			override val itemCountVariableId = this@CoachListBindingBuilder.itemCountVariableId

			override fun setupClickListeners(binding: View, item: Any?) {
				// Iterates the cloned map, wrapping each callback with the current item in a
				// CoachListClickListener, so the click reports the item bound at this point.
				clickListeners.forEach { viewId, listener ->
					val view = if (viewId == View.NO_ID) binding else binding.findViewById<View>(viewId)
					view.setOnClickListener(CoachListClickListener(listener, item))
				}
			}

			override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
				// The cast fails with ClassCastException for any other type, so it depends on
				// canHandle having accepted the item.
				bindingHandler.invoke(binding, item as TeamsViewModel.CoachList, position, itemCount)
			}

			private val handler = this@CoachListBindingBuilder.handler

			/**
			 * Instances of other types are rejected before the predicate runs, so the predicate
			 * only sees CoachList values.
			 */
			override fun canHandle(item: Any?): Boolean = item is TeamsViewModel.CoachList && handler.invoke(item)
		}
	}

	override fun putExtra(key: Int, extra: Any?): ItemBinding.Builder<TeamsViewModel.CoachList> {
		extras.put(key, extra)
		return this
	}

	override fun setHandler(handler: (TeamsViewModel.CoachList) -> Boolean): ItemBinding.Builder<TeamsViewModel.CoachList> {
		this.handler = handler
		return this
	}

	override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<TeamsViewModel.CoachList> {
		this.itemCountVariableId = variableId
		return this
	}

	override fun setItemVariableId(variableId: Int): ItemBinding.Builder<TeamsViewModel.CoachList> {
		this.itemVariableId = variableId
		return this
	}

	override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<TeamsViewModel.CoachList> {
		this.lifecycleOwner = lifecycleOwner
		return this
	}

	override fun setOnItemClickListener(viewId: Int, onClick: (View, TeamsViewModel.CoachList) -> Unit): ItemBinding.Builder<TeamsViewModel.CoachList> {
		this.clickListeners.put(viewId, onClick)
		return this
	}

	override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<TeamsViewModel.CoachList> {
		this.positionVariableId = variableId
		return this
	}
}
