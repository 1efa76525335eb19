/*
 * Shows a ViewState either as the last item of a RecyclerView list or as one pane of a
 * MultiStateView. The list path keeps at most one state item by stripping every ViewState before
 * appending the new one. The MultiStateView path maps the state's type to a pane (null and
 * HiddenState mean content), then reuses or inflates that pane's view_state binding and binds the
 * state to it.
 */
@file:JvmName("ViewStateExtensionsKt")

package app.events

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ModelBinding
import com.kennyc.view.MultiStateView
import app.adapter.BindingAdapter

/**
 * Reuses an existing BindingAdapter or installs a new one; either way the shared state binding is
 * registered. Example: items [a, b, Loading] with an ErrorState become [a, b, Error]; with null or
 * HiddenState they become [a, b].
 */
fun RecyclerView.submitViewState(viewState: ViewState?) {
	val sortedAdapter = (adapter as? BindingAdapter)?.also {
		it.setItemBindings(ViewState.itemBinding)
	} ?: BindingAdapter().also {
		it.setItemBindings(ViewState.itemBinding)
		adapter = it
	}

	val currentItems = sortedAdapter.items.toMutableList()
	currentItems.removeAll(ViewStateFilter)

	if (viewState != null && viewState !is HiddenState) {
		currentItems.add(viewState)
	}

	sortedAdapter.submitItems(currentItems)
}

/** Shows the MultiStateView.ViewState with this ordinal (bindings that keep the state as an Int). */
fun MultiStateView.applyViewState(state: Int) {
	// An ordinal outside the enum's range throws.
	val target = MultiStateView.ViewState.values()[state]
	if (viewState != target) viewState = target
}

fun MultiStateView.applyViewState(viewState: ViewState?) {
	// Marked seen before the early return, so this happens even when nothing is redrawn.
	viewState?.seen = true
	animateLayoutChanges = true
	val viewStateByView = when (viewState) {
		is EmptyState -> MultiStateView.ViewState.EMPTY
		is ErrorState -> MultiStateView.ViewState.ERROR
		is LoadingState -> MultiStateView.ViewState.LOADING
		else -> MultiStateView.ViewState.CONTENT
	}

	// If the view already shows content, nothing is rebound or swapped.
	if (this.viewState == viewStateByView && viewStateByView == MultiStateView.ViewState.CONTENT) {
		return
	}
	val dataBinding = when (viewStateByView) {
		MultiStateView.ViewState.CONTENT -> null
		else -> {
			val currentView = getView(viewStateByView)
			val currentItemBinding: ModelBinding? = currentView?.let { DataBindingUtil.getBinding<ModelBinding>(it) }
			currentItemBinding ?: ViewState.inflate(this@applyViewState).apply {
				val layoutParams = root.layoutParams ?: FrameLayout.LayoutParams(0, 0)
				layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
				layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
				root.layoutParams = layoutParams
				// Replace the view registered for this state with the new one, removing the old one
				this@applyViewState.setViewForState(root, viewStateByView)
			}
		}
	}
	dataBinding?.setModel(viewState)
	this.viewState = viewStateByView
}
