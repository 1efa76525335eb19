package app.jobs.social

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.MenuView
import app.start.AppStart
import org.robolectric.util.ReflectionHelpers
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/** What a signed-in user does in these jobs: start the app, tap a bottom navigation tab, tap a text. */
object UserSteps {

    /** Signs the confirmed user in, launches the app and waits for the feed. */
    fun startOnFeed(app: ForzaApplication): MainActivity {
        AppStart.signIn(app)
        val activity = AppStart.launch()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.feed }
        check(AppStart.currentDestination(activity) == R.id.feed) { AppStart.describe(activity) }
        return activity
    }

    /** Opens the social tab from the bottom navigation and waits for its polls. */
    fun openSocial(activity: MainActivity) {
        tapTab(activity, R.id.social)
        AppStart.settle(activity) { shownText(activity, "Albin Ek") != null }
    }

    /** Opens the social tab's forum and waits for its topics. */
    fun openForum(activity: MainActivity) {
        openSocial(activity)
        tapText(activity, activity.getString(R.string.forum))
        AppStart.settle(activity) { shownText(activity, "Vem ska starta på topp mot Granhult?") != null }
    }

    /** Opens the paged forum as a topic link (navigate://TOPIC/202) does, and waits for its topics. */
    fun openPagedForum(activity: MainActivity) {
        ReflectionHelpers.callInstanceMethod<Any>(activity, "onNewIntent", ReflectionHelpers.ClassParameter.from(
            Intent::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("navigate://TOPIC/202"))))
        AppStart.settle(activity) { shownText(activity, "Vem ska starta på topp mot Granhult?") != null }
    }

    /** Taps the bottom navigation item of [destination] (the menu item ids are the destinations). */
    fun tapTab(activity: MainActivity, destination: Int) {
        val item = views(activity.window.decorView).firstOrNull { (it as? MenuView.ItemView)?.itemData?.itemId == destination }
            ?: error("no bottom navigation item ${activity.resources.getResourceEntryName(destination)}: ${AppStart.describe(activity)}")
        item.performClick()
    }

    /** The shown view that displays exactly [text]. */
    fun shownText(activity: MainActivity, text: String): TextView? = views(activity.window.decorView)
        .filterIsInstance<TextView>().firstOrNull { it.isShown && it.text?.toString() == text }

    /** Taps the shown view with [text] that takes clicks (a button), else the nearest clickable parent of one. */
    fun tapText(activity: MainActivity, text: String) {
        val button = views(activity.window.decorView).filterIsInstance<TextView>()
            .firstOrNull { it.isShown && it.isClickable && it.text?.toString() == text }
        var view: View? = button ?: shownText(activity, text) ?: error("\"$text\" is not shown: ${AppStart.describe(activity)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        checkNotNull(view) { "nothing clickable around \"$text\"" }.performClick()
    }

    /** Scrolls the shown lists (those under [root]), an item at a time, until [text] is shown. */
    fun scrollTo(activity: MainActivity, text: String, root: View = activity.window.decorView) {
        if (shownText(activity, text) != null) return
        for (list in views(root).filterIsInstance<androidx.recyclerview.widget.RecyclerView>()
            .filter { it.isShown && it.height > 0 }.toList()) {
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                AppStart.settle(activity, 3_000) { shownText(activity, text) != null }
                if (shownText(activity, text) != null) return
            }
        }
        error("\"$text\" is not in any list: ${AppStart.describe(activity)}")
    }

    /** Taps the shown button reading [button] in the nearest part of the screen around the view showing [anchor]. */
    fun tapNear(activity: MainActivity, anchor: String, button: String) {
        var view: View? = shownText(activity, anchor) ?: error("\"$anchor\" is not shown: ${AppStart.describe(activity)}")
        while (view != null) {
            views(view).filterIsInstance<TextView>().firstOrNull { it.isShown && it.isClickable && it.text?.toString() == button }
                ?.let { it.performClick(); return }
            view = view.parent as? View
        }
        error("no \"$button\" around \"$anchor\": ${AppStart.describe(activity)}")
    }

    /** The comment input of the card that shows [text]: the first EditText in its nearest parent holding one. */
    fun commentInputUnder(activity: MainActivity, text: String): android.widget.EditText {
        var view: View? = shownText(activity, text) ?: error("\"$text\" is not shown: ${AppStart.describe(activity)}")
        while (view != null) {
            views(view).filterIsInstance<android.widget.EditText>().firstOrNull()?.let { return it }
            view = view.parent as? View
        }
        error("no comment input around \"$text\"")
    }

    fun dump(view: View, depth: Int = 0): String {
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("?") else ""
        val text = (view as? TextView)?.text?.toString()?.take(30) ?: ""
        val vis = when (view.visibility) { View.VISIBLE -> "V"; View.GONE -> "G"; else -> "I" }
        val line = "  ".repeat(depth) + "${view.javaClass.simpleName}#$id $vis ${view.width}x${view.height} '$text'\n"
        if (view !is ViewGroup) return line
        return line + (0 until view.childCount).joinToString("") { dump(view.getChildAt(it), depth + 1) }
    }

    fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }
}
