/*
 * Layout-change listener that waits until the frame layout has a parent, then hands the given
 * callback to the paged adapter's notifyLayoutReady.
 */
package app.adapter

import android.view.View
import android.widget.FrameLayout
import se.velrivik.pitch.utils.adapter.FragmentPagedAdapter

class AdapterAttachListener(
    private val layout: FrameLayout,
    private val adapter: FragmentPagedAdapter<Any>,
    private val callback: FragmentPagedAdapter.Callback
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Layout passes before the layout is attached are ignored. The listener removes itself
        // first, so notifyLayoutReady runs once per listener.
        if(layout.parent != null) {
            layout.removeOnLayoutChangeListener(this)
            adapter.notifyLayoutReady(callback)
        }
    }
}
