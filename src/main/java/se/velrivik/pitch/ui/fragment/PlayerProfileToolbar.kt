package se.velrivik.pitch.ui.fragment

import android.view.View
import app.databinding.PlayerProfileBinding8

/**
 * The player profile's top bar, which PlayerProfileFragment pushes below the status bar. The
 * profile layout has no separate Toolbar view: its AppBarLayout is the bar at the top of the screen.
 */
val PlayerProfileBinding8.toolbar: View
    get() = appBar
