package se.velrivik.pitch.ui.custom

import android.content.Context
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * A flex layout manager that never scrolls: the list shows all its items in wrapping rows (the
 * check-in options sheet), and whatever holds the list does the scrolling.
 */
class NoScrollFlexLayoutManager(context: Context, flexDirection: Int, flexWrap: Int) :
    FlexboxLayoutManager(context, flexDirection, flexWrap) {

    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false
}
