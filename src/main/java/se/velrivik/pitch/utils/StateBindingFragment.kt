/*
 * Wraps a data-binding fragment's content in a FrameLayout that shows either that content or a
 * separate state view. Every mutableState value is bound into the state view. The state stream
 * forwards only values of a new class, and those values choose which view the wrapper holds.
 */
package se.velrivik.pitch.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.events.HiddenState
import app.events.ViewState

abstract class StateBindingFragment<B : ViewDataBinding>(
    @LayoutRes layoutRes: Int,
    initialState: ViewState = HiddenState
) : BindingFragment2<B>(layoutRes) {

    val mutableState = MutableLiveData<ViewState>(initialState)
    /**
     * The mediator starts null, so the first value from mutableState always passes. A later value
     * of the same class is dropped here, yet still reaches the state view's model through
     * mutableState.
     */
    val state: LiveData<ViewState> = MediatorLiveData<ViewState>().also { mediator ->
        // Forward a state only when its class differs from the current one
        mediator.addSource(mutableState) { value ->
            if (ClassNameSelector(mediator.value) != ClassNameSelector(value)) mediator.value = value
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val wrapper = FrameLayout(inflater.context)
        val customView = super.onCreateView(inflater, wrapper, savedInstanceState)
        val customStateBinding = ViewState.inflate(wrapper)
        val customStateView = customStateBinding.root

        mutableState.observeInOwner(viewLifecycleOwner) {
            customStateBinding.model = it.apply { seen = true }
        }
        state.observeInOwner(viewLifecycleOwner) {
            wrapper.removeAllViews()
            // HiddenState shows the content; any other state shows the state view, both at
            // MATCH_PARENT (-1) size.
            wrapper.addView(if (it == HiddenState) checkNotNull(customView) else customStateView, -1, -1)
            TransitionManager.beginDelayedTransition(wrapper, AutoTransition())
        }
        return wrapper
    }
}
