package se.velrivik.pitch.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import se.velrivik.pitch.kbfc.R

/**
 * [LinearLayout] for a [BottomSheetBehavior], which passes the height of the view
 * pointed to by [anchorViewId] on to its [BottomSheetBehavior] on every layout.
 */
class BottomSheetLinearLayout(
    context: Context,
    set: AttributeSet?
) : LinearLayout(context, set, 0) {

    /**
     * NO_ID means no anchor, so findViewById returns null and 0 is passed on.
     */
    private var anchorViewId = NO_ID

    init {
        if (set != null) {
            with(context.obtainStyledAttributes(set, R.styleable.BottomSheetLinearLayout)) {
                // Reads the styleable's first attribute and keeps NO_ID when it is not set.
                anchorViewId = getResourceId(R.styleable.BottomSheetLinearLayout_sheetAnchorView, anchorViewId)
                recycle()
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Runs after super so the anchor's height comes from this layout pass.
        super.onLayout(changed, l, t, r, b)
        // The anchor view's height, or 0 when there is no such view.
        BottomSheetBehavior.from(this).setPeekHeight(findViewById<View>(anchorViewId)?.height ?: 0)
    }
}
