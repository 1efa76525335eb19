/*
 * Fluent builder for Coach rows: it gathers a layout id, variable ids, extras, a lifecycle owner,
 * an item predicate and per-view click callbacks, then turns them into an ItemBinding. Each setter
 * changes the builder and returns it for chaining. build() copies the current values and clones
 * both sparse arrays, so later setter calls do not reach bindings already built. The built object
 * accepts items through canHandle, wires clicks through CoachClickListener and passes binding to
 * the stored binding handler.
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
import se.velrivik.pitch.model.entities.team.Coach

class CoachBindingBuilder(private val layoutResId: Int) :
	ItemBinding.Builder<Coach> {

	/**
	 * Int-keyed values; build() clones this array, so each built binding keeps its own set.
	 */
	private val extras = SparseArray<Any?>()
	private var handler: (Coach) -> Boolean = AlwaysTruePredicate
	/**
	 * Invoked by the built binding's onBindViewBinding with the item already cast to Coach, its
	 * position and the item count.
	 */
	private var bindingHandler: (ViewDataBinding, Coach, Int, Int) -> Unit = NoOpItemAction
	private var diffCallback: DiffUtil.ItemCallback<*>? = null

	private var lifecycleOwner: LifecycleOwner? = null

	/**
	 * Each of the three variable ids stays 0 until its setter is called.
	 */
	private var itemVariableId = 0

	private var positionVariableId = 0

	private var itemCountVariableId = 0

	/**
	 * Keyed by view id; View.NO_ID targets the row's root view. Putting the same id again replaces
	 * the earlier callback.
	 */
	private val clickListeners = SparseArray<(View, Coach) -> Unit>()

	override fun build(): ItemBinding<Coach> {
		return object : ItemBinding<Coach> {

			private val clickListeners = this@CoachBindingBuilder.clickListeners.clone()

			override val layoutResId = this@CoachBindingBuilder.layoutResId

			override val extras = this@CoachBindingBuilder.extras.clone()

			override val lifecycleOwner = this@CoachBindingBuilder.lifecycleOwner

			override val diffCallback = this@CoachBindingBuilder.diffCallback

			override val itemVariableId = this@CoachBindingBuilder.itemVariableId

			override val positionVariableId = this@CoachBindingBuilder.positionVariableId

			override val itemCountVariableId = this@CoachBindingBuilder.itemCountVariableId

			override fun setupClickListeners(binding: View, item: Any?) {
				// Each registered id gets a new listener that captures this item, so a click
				// reports the item bound when setup ran.
				clickListeners.forEach { viewId, listener ->
					val view = if (viewId == View.NO_ID) binding else binding.findViewById<View>(viewId)
					view.setOnClickListener(CoachClickListener(listener, item))
				}
			}

			override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
				// Unchecked cast: a non-Coach item throws ClassCastException, so this relies on
				// canHandle having accepted the item first.
				bindingHandler.invoke(binding, item as Coach, position, itemCount)
			}

			private val handler = this@CoachBindingBuilder.handler

			/**
			 * The type test runs first, so the predicate from setHandler only ever receives Coach
			 * values.
			 */
			override fun canHandle(item: Any?): Boolean = item is Coach && handler.invoke(item)
		}
	}

	override fun putExtra(key: Int, extra: Any?): ItemBinding.Builder<Coach> {
		extras.put(key, extra)
		return this
	}

	override fun setHandler(handler: (Coach) -> Boolean): ItemBinding.Builder<Coach> {
		this.handler = handler
		return this
	}

	override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<Coach> {
		this.itemCountVariableId = variableId
		return this
	}

	override fun setItemVariableId(variableId: Int): ItemBinding.Builder<Coach> {
		this.itemVariableId = variableId
		return this
	}

	override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Coach> {
		this.lifecycleOwner = lifecycleOwner
		return this
	}

	override fun setOnItemClickListener(viewId: Int, onClick: (View, Coach) -> Unit): ItemBinding.Builder<Coach> {
		this.clickListeners.put(viewId, onClick)
		return this
	}

	override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<Coach> {
		this.positionVariableId = variableId
		return this
	}
}
