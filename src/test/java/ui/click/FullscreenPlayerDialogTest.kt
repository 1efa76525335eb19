/*
 * Robolectric builds a plain AppCompat activity whose content is a frame holding the player view
 * between two empty views. The test then shows and dismisses the dialog, and after each step
 * checks the player's parent, its index, its layout params and the activity's requested
 * orientation. The portrait request made beforehand is what dismissing must bring back.
 */
package ui.click

import android.app.Application
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.velrivik.pitch.kbfc.R

/**
 * The fullscreen player: the player view leaves its screen for the dialog, the activity turns to
 * landscape, and dismissing puts the view back at its place with its layout params and restores
 * the orientation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullscreenPlayerDialogTest {

    @Test
    fun playerGoesFullscreenInLandscapeAndComesBackOnDismiss() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.AppTheme)
        val screen = FrameLayout(activity)
        val player = PlayerView(activity)
        val params = FrameLayout.LayoutParams(320, 180)
        screen.addView(View(activity))
        screen.addView(player, params)
        // The empty views on both sides put the player at index 1, so the later check proves it
        // goes back to its own slot rather than to the end.
        screen.addView(View(activity))
        activity.setContentView(screen)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        val dialog = FullscreenPlayerDialog(activity, player)
        dialog.show()

        assertEquals(-1, screen.indexOfChild(player))
        assertNotSame(screen, player.parent)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)

        dialog.dismiss()

        assertEquals(1, screen.indexOfChild(player))
        // assertSame demands the very params object given to addView, not an equal copy.
        assertSame(params, player.layoutParams)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
    }
}
