/*
 * Moves an existing PlayerView into a full-screen, landscape, immersive dialog and puts it back on
 * dismiss. The constructor records where the view sat and the activity's orientation, then
 * reparents the view. dismiss undoes both steps in reverse.
 */
package ui.click

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.google.android.exoplayer2.ui.PlayerView
import androidx.appcompat.app.AppCompatDialog

class FullscreenPlayerDialog(
    private val activity: Activity,
    private val playerView: PlayerView
) : AppCompatDialog(playerView.context, 0) {

    private val parentView: ViewGroup
    private val viewIndex: Int
    private val layoutParams: ViewGroup.LayoutParams
    private val originalOrientation: Int

    /**
     * The parent, child index, layout params and orientation are captured before the view is
     * removed, because dismiss needs them to restore it.
     */
    init {
        parentView = playerView.parent as ViewGroup
        viewIndex = parentView.indexOfChild(playerView)
        layoutParams = playerView.layoutParams
        originalOrientation = activity.requestedOrientation
        // Locks the activity to landscape, following the sensor, while the dialog is open.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        // Move the player out of its layout and into this dialog
        parentView.removeView(playerView)
        // Added with MATCH_PARENT params; the original params are kept aside for the restore.
        getDelegate().setContentView(playerView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))

        window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        // Hides the status and navigation bars; sticky immersive brings them back only briefly
        // after a swipe.
        window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    override fun dismiss() {
        activity.requestedOrientation = originalOrientation
        // Put the player back where it was before going fullscreen
        (playerView.parent as? ViewGroup)?.removeView(playerView)
        // Reinserting at the saved index keeps sibling order, for example back at position 2 among
        // its siblings.
        parentView.addView(playerView, viewIndex, layoutParams)
        super.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart so the window fills the screen once it exists.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
}
