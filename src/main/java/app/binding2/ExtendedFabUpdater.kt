/*
 * When run, expands the extended floating action button in the video detail footer, and does
 * nothing while the holder has no binding.
 */
package app.binding2

import app.databinding.VideoDetailBinding
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

class ExtendedFabUpdater(private val holder: StoriesFragment) : Runnable {

    override fun run() {
        if (holder.hasBinding) {
            val binding = holder.binding as VideoDetailBinding
            val extendedFab: ExtendedFloatingActionButton = binding.footerBinding.extendedFab
            extendedFab.extend()
        }
    }

}
