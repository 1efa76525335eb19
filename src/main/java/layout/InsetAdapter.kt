package layout

import android.view.View

/**
 * Binding adapter for window insets: the view keeps its own bottom padding and adds the inset
 * (the navigation bar or keyboard height) below it.
 */
object InsetAdapter {

    @JvmStatic
    fun setBottomInset(view: View, bottomInset: Int) {
        val base = view.getTag(TAG_BASE_PADDING) as? Int ?: view.paddingBottom.also {
            view.setTag(TAG_BASE_PADDING, it)
        }
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, base + bottomInset)
    }

    private val TAG_BASE_PADDING = se.velrivik.pitch.kbfc.R.id.tag_bottom_inset_base
}
