/*
 * Smooth scroller whose vertical snap preference is fixed by the caller, not taken from the scroll
 * direction.
 */
package se.velrivik.pitch.utils

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class SnapPreferenceScroller(private val snapPreference: Int, context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = snapPreference

}
