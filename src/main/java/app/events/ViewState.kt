/*
 * Base type for the screen states (loading, empty, error, hidden) and the machinery to show them
 * as a list item. Subclasses supply the text, the loading flag and an optional retry action, and
 * may override colors, image and tint; seen is a mutable flag the display helpers set. The
 * companion holds one shared item binding for the view_state layout and can inflate that layout
 * directly. The nested builder collects binding settings and snapshots them into an item binding
 * when built.
 */
package app.events

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ModelBinding
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.kbfc.R

abstract class ViewState {

	companion object {
		// 66 is the data binding variable id of the bound state
		val itemBinding: ItemBinding<ViewState> = ViewStateBuilder(R.layout.view_state)
			.setItemVariableId(66)
			.build()

		/**
		 * Inflates the view_state layout with the parent's layout params but without attaching it;
		 * the caller adds the root itself.
		 */
		@JvmStatic
		fun inflate(
			parent: ViewGroup
		): ModelBinding {
			return DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_state, parent, false)
		}
	}

	abstract fun getMessage(context: Context): CharSequence?
	abstract fun getTitle(context: Context): CharSequence?

	open val messageColor = R.color.text_03

	open val titleColor = R.color.text_03

	open val iconColor = R.color.text_03

	open val tint: Int? = null

	open val imageRes: Int = 0

	abstract val action: Action?
	abstract val isLoading: Boolean

	open var seen: Boolean = false

	class Action(
		val title: CharSequence? = null,
		val titleResId: Int = 0,
		val onRetry: () -> Unit
	)

	/**
	 * Each setter stores its value and returns the builder so calls chain; nothing is checked
	 * until build.
	 */
	class ViewStateBuilder(private val layoutResId: Int) : ItemBinding.Builder<ViewState> {
		@JvmField
		var mLifecycleOwner: LifecycleOwner? = null
		@JvmField
		var mItemVariableId: Int = 0
		@JvmField
		var mPositionVariableId: Int = 0
		@JvmField
		var mItemCountVariableId: Int = 0
		@JvmField
		var mDiffCallback: DiffUtil.ItemCallback<*>? = null
		@JvmField
		val mExtras = SparseArray<Any>()
		@JvmField
		var mHandler: (ViewState) -> Boolean = AlwaysTruePredicate
		@JvmField
		val mClickListeners = SparseArray<(View, ViewState) -> Unit>()
		@JvmField
		var mBinder: (ViewDataBinding, ViewState, Int, Int) -> Unit = NoOpItemAction

		/**
		 * Each build returns a new binding that copies the builder's current settings.
		 */
		override fun build(): ItemBinding<ViewState> {
			return ViewStateItemBinding(layoutResId)
		}

		override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<ViewState> {
			mExtras.put(key, value)
			return this
		}

		override fun setHandler(handler: (ViewState) -> Boolean): ItemBinding.Builder<ViewState> {
			mHandler = handler
			return this
		}

		override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<ViewState> {
			mItemCountVariableId = variableId
			return this
		}

		override fun setItemVariableId(variableId: Int): ItemBinding.Builder<ViewState> {
			mItemVariableId = variableId
			return this
		}

		override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<ViewState> {
			mLifecycleOwner = lifecycleOwner
			return this
		}

		override fun setOnItemClickListener(viewId: Int, onClick: (View, ViewState) -> Unit): ItemBinding.Builder<ViewState> {
			mClickListeners.put(viewId, onClick)
			return this
		}

		override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<ViewState> {
			mPositionVariableId = variableId
			return this
		}

		/**
		 * All settings except the binder are copied when this object is created, so later builder
		 * changes do not affect it; mBinder is read from the builder on every bind.
		 */
		inner class ViewStateItemBinding(private val layoutId: Int) : ItemBinding<ViewState> {
			/**
			 * Cloned so that listeners added to the builder afterwards are not shared.
			 */
			private val listeners: SparseArray<(View, ViewState) -> Unit> = mClickListeners.clone()
			private val itemVariable = mItemVariableId
			private val positionVariable = mPositionVariableId
			private val itemCountVariable = mItemCountVariableId
			private val owner = mLifecycleOwner
			private val extraValues: SparseArray<Any> = mExtras.clone()
			private val itemHandler = mHandler
			private val itemDiffCallback = mDiffCallback

			/**
			 * Accepts only ViewState items that the handler also accepts.
			 */
			override fun canHandle(item: Any?): Boolean = item is ViewState && itemHandler(item)

			override val diffCallback: DiffUtil.ItemCallback<*>? get() = itemDiffCallback

			override val extras: SparseArray<Any> get() = extraValues

			override val itemCountVariableId: Int get() = itemCountVariable

			override val itemVariableId: Int get() = itemVariable

			override val layoutResId: Int get() = layoutId

			override val lifecycleOwner: LifecycleOwner? get() = owner

			override val positionVariableId: Int get() = positionVariable

			override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
				mBinder(binding, item as ViewState, position, itemCount)
			}

			/**
			 * Each registered view id gets its listener, which receives the clicked view and the
			 * item; ids other than -1 must exist in the item view because the lookup result is
			 * used as non-null.
			 */
			override fun setupClickListeners(view: View, item: Any?) {
				for (index in 0 until listeners.size()) {
					val key = listeners.keyAt(index)
					val listener = listeners.valueAt(index)
					// Key -1 stands for the item's root view
					val target: View = if (key == -1) view else view.findViewById(key)
					target.setOnClickListener { listener(it, item as ViewState) }
				}
			}
		}
	}
}
