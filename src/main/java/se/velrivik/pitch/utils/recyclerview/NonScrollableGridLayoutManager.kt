package se.velrivik.pitch.utils.recyclerview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid whose vertical scrolling can be switched off (scrollEnabled false), e.g. while an outer
 * scroll view has not yet reached its end. isScrollLocked is the inverse flag.
 */
class NonScrollableGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    var scrollEnabled = true

    var isScrollLocked: Boolean
        get() = !scrollEnabled
        set(value) {
            scrollEnabled = !value
        }

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()
}
