/*
 * When run, attaches a CheckinOverlayLayoutListener to the app bar's view tree observer, then
 * requests a layout so a layout pass follows.
 */
package app.binding2

import app.databinding.MatchFragmentBinding

class AppBarLayoutListener(val binding: MatchFragmentBinding) : Runnable {
    override fun run() {
        binding.appbar.viewTreeObserver.let { vto ->
            vto.addOnGlobalLayoutListener(CheckinOverlayLayoutListener(vto, binding))
        }
        binding.appbar.requestLayout()
    }
}
