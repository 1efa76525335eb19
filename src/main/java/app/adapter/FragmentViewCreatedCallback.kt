/*
 * Fragment-lifecycle callback that waits for one given fragment's view to be created. It then
 * unregisters itself and passes that view and the frame layout to the paged adapter's
 * attachLayout.
 */
package app.adapter

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import se.velrivik.pitch.utils.adapter.FragmentPagedAdapter

class FragmentViewCreatedCallback(
    private val fragment: Fragment,
    private val adapter: FragmentPagedAdapter<Any>,
    private val layout: FrameLayout
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        if(f == fragment) {
            fm.unregisterFragmentLifecycleCallbacks(this)
            adapter.attachLayout(v, layout)
        }
    }
}
