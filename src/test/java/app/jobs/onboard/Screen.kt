package app.jobs.onboard

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.start.AppStart
import se.velrivik.pitch.ui.activity.MainActivity

/** What a user does on the screen: find what is shown, tap it, type into it. */
object Screen {

    private fun roots(activity: MainActivity): List<View> =
        listOfNotNull(activity.window.decorView, AppStart.shownDialog()?.window?.decorView)

    fun views(activity: MainActivity): List<View> {
        val all = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            all += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots(activity).forEach(::walk)
        return all
    }

    fun findText(activity: MainActivity, text: String): TextView? =
        views(activity).filterIsInstance<TextView>().lastOrNull { it.text?.toString()?.trim().equals(text, ignoreCase = true) }

    fun shows(activity: MainActivity, text: String) = findText(activity, text) != null

    /** Taps the shown text (or the tappable view that holds it); false when nothing shows it. */
    fun tap(activity: MainActivity, text: String): Boolean {
        var v: View? = findText(activity, text) ?: return false
        while (v != null && !v.isClickable) v = v.parent as? View
        return v?.performClick() ?: false
    }

    fun tapId(activity: MainActivity, id: Int): Boolean =
        views(activity).lastOrNull { it.id == id }?.performClick() ?: false

    fun editTexts(activity: MainActivity): List<EditText> = views(activity).filterIsInstance<EditText>()

    fun type(field: EditText, text: String) {
        field.requestFocus()
        field.setText(text)
        field.setSelection(text.length)
    }
}

/** Taps the bottom navigation item of [destination] (the menu item ids are the destinations). */
fun Screen.tapTab(activity: MainActivity, destination: Int) {
    views(activity).firstOrNull { (it as? androidx.appcompat.view.menu.MenuView.ItemView)?.itemData?.itemId == destination }
        ?.performClick() ?: error("no bottom navigation item $destination: ${AppStart.describe(activity)}")
}
