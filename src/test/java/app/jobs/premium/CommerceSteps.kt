package app.jobs.premium

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.MenuView
import app.start.AppStart
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

/** What a user does in the commerce jobs: start the app, tap a tab, tap a text; and the backend's data. */
object CommerceSteps {

    /**
     * The stand-in backend's content with the preset user "confirmed" changed by [edit] (e.g. an
     * e-mail address not yet confirmed), written to a file of the test's own.
     */
    fun dataWithUser(edit: (JsonObject) -> Unit): File {
        val data = JsonParser.parseString(AppStart.defaultData.readText()).asJsonObject
        data.getAsJsonArray("accounts").map { it.asJsonObject }.first { it.get("preset")?.asString == "confirmed" }.let(edit)
        return File.createTempFile("content", ".json").apply {
            deleteOnExit()
            writeText(data.toString())
        }
    }

    /** Signs the preset user in (unless [signIn] is false: already signed in), launches the app and waits for the feed. */
    fun startOnFeed(app: ForzaApplication, signIn: Boolean = true): MainActivity {
        if (signIn) AppStart.signIn(app)
        val activity = AppStart.launch()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.feed }
        check(AppStart.currentDestination(activity) == R.id.feed) { AppStart.describe(activity) }
        return activity
    }

    /** The profile tab's screen. */
    fun profile(activity: MainActivity): ProfileFragment? =
        AppStart.mainFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<ProfileFragment>()?.lastOrNull()

    /** Taps the bottom navigation item of [destination] (the menu item ids are the destinations). */
    fun tapTab(activity: MainActivity, destination: Int) {
        val item = views(activity.window.decorView).firstOrNull { (it as? MenuView.ItemView)?.itemData?.itemId == destination }
            ?: error("no bottom navigation item ${activity.resources.getResourceEntryName(destination)}: ${AppStart.describe(activity)}")
        item.performClick()
    }

    /** The shown view (activity or open dialog) that displays exactly [text]. */
    fun shownText(activity: MainActivity, text: String): TextView? = roots(activity)
        .flatMap { views(it) }.filterIsInstance<TextView>().firstOrNull { it.isShown && it.text?.toString() == text }

    fun shows(activity: MainActivity, text: String) = shownText(activity, text) != null

    /** Taps the shown view with [text] (or its nearest clickable parent). */
    fun tapText(activity: MainActivity, text: String) {
        var view: View? = shownText(activity, text) ?: error("\"$text\" is not shown: ${AppStart.describe(activity)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        checkNotNull(view) { "nothing clickable around \"$text\"" }.performClick()
    }

    /** Taps the shown view with the resource id [id]. */
    fun tapId(activity: MainActivity, id: Int) {
        val view = roots(activity).flatMap { views(it) }.firstOrNull { it.id == id && it.isShown }
            ?: error("${activity.resources.getResourceEntryName(id)} is not shown: ${AppStart.describe(activity)}")
        view.performClick()
    }

    private fun roots(activity: MainActivity): Sequence<View> =
        sequenceOf(activity.window.decorView) + listOfNotNull(AppStart.shownDialog()?.window?.decorView)

    fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }
}
