/*
 * Runnable that hides the loading view inside a stories fragment's content, reading the binding as
 * a VideoDetailBinding.
 */
package app.binding2

import android.view.View
import app.databinding.VideoDetailBinding

class HideLoadingRunnable(
        private val fragment: StoriesFragment
) : Runnable {
    override fun run() {
        (fragment.binding as VideoDetailBinding).contentBinding.loadingView.visibility = View.GONE
    }
}
