package app.jobs.shell

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import se.velrivik.pitch.ui.activity.MainActivity
import app.start.AppStart

/** Steps the shell's job tests share. */
object ShellSteps {

    /** The main host's fragments, top last: class, shown or not, and the texts in each view. */
    fun fragments(activity: MainActivity): String =
        AppStart.mainFragment(activity)?.childFragmentManager?.fragments.orEmpty().joinToString("\n") { f ->
            "${f.javaClass.simpleName} visible=${f.isVisible} shown=${f.view?.isShown} texts=${f.view?.let { allTexts(it) }}" +
                (if (f === AppStart.mainFragment(activity)?.childFragmentManager?.fragments?.last()) "\n" + f.view?.let { tree(it) } else "")
        }

    /** The shown list row (a RecyclerView's direct child) that shows [text]. */
    fun row(activity: MainActivity, text: String): View? {
        fun rows(view: View): List<View> = when {
            !view.isShown -> emptyList()
            view is androidx.recyclerview.widget.RecyclerView -> (0 until view.childCount).map { view.getChildAt(it) } +
                (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
            view is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
            else -> emptyList()
        }
        return rows(activity.window.decorView).firstOrNull { allTexts(it).contains(text) }
    }

    /** A view tree: class, visibility, size, list item counts. */
    fun tree(view: View, depth: Int = 0): String {
        val self = "  ".repeat(depth) + view.javaClass.simpleName + " v=" + view.visibility + " " + view.width + "x" + view.height +
            ((view as? androidx.recyclerview.widget.RecyclerView)?.let { " items=" + it.adapter?.itemCount } ?: "") +
            ((view as? TextView)?.let { " '" + it.text + "'" } ?: "")
        return if (view is ViewGroup && depth < 12) (listOf(self) + (0 until view.childCount).map { tree(view.getChildAt(it), depth + 1) }).joinToString("\n") else self
    }

    private fun allTexts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() }?.let { if (view.isShown) it else "($it)" })
        is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A finger's tap on [view]: the click goes to the first view in it (outermost first) that takes clicks. */
    fun tap(view: View) {
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        val target = clickable(view)
        check(target != null) { "nothing to tap in " + tree(view) }
        target.performClick()
    }
}
