package se.velrivik.pitch.utils

import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

/**
 * Removes a scroll view's scrolled-to-end listener when the owner's lifecycle is destroyed, so the
 * listener (and the binding it calls) does not outlive the view. It reads the listener from the
 * shared reference when that happens, as the binding may have replaced it meanwhile.
 */
class `DataBindingAdapters$onScrolledToEnd$3`(
    private val scrollView: NestedScrollView,
    private val listenerRef: Ref.ObjectRef<ViewTreeObserver.OnScrollChangedListener?>,
    private val lifecycleOwner: LifecycleOwner
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            listenerRef.element?.let { scrollView.viewTreeObserver.removeOnScrollChangedListener(it) }
            listenerRef.element = null
            lifecycleOwner.lifecycle.removeObserver(this)
        }
    }
}
