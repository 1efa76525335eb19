/*
 * When the owner is destroyed, clears the scroll-listener tag on a NestedScrollView and removes
 * its scroll listener, then unregisters itself.
 */
package se.velrivik.pitch.utils

import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlin.jvm.internal.Ref
import se.velrivik.pitch.kbfc.R

class ScrollEndObserver(val scrollView: NestedScrollView, val scrollListener: Ref.ObjectRef<ViewTreeObserver.OnScrollChangedListener>, val lifecycleOwner: LifecycleOwner) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleEnd() {
        scrollView.setTag(R.id.tag_on_scroll_listener, null)
        // The listener is read from the Ref at destroy time, so a listener assigned after
        // construction is the one removed.
        scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener.element)
        lifecycleOwner.lifecycle.removeObserver(this)
    }
}
