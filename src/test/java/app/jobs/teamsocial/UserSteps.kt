package app.jobs.teamsocial

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.menu.MenuView
import app.start.AppStart
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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

    /** Taps the bottom navigation item of [destination] (the menu item ids are the destinations). */
    fun tapTab(activity: MainActivity, destination: Int) {
        val item = views(activity.window.decorView).firstOrNull { (it as? MenuView.ItemView)?.itemData?.itemId == destination }
            ?: error("no bottom navigation item ${activity.resources.getResourceEntryName(destination)}: ${AppStart.describe(activity)}")
        item.performClick()
    }

    /**
     * Taps the team tab's sport tab [title] and waits until that sport's page has scrolled into place
     * (the football page has rows of the same texts as the others: "All fixtures", "Women").
     */
    fun openSport(activity: MainActivity, title: Int) {
        val name = activity.getString(title)
        waitFor(activity) { shownText(activity, name) != null }
        tapText(activity, name)
        waitFor(activity) {
            views(top(activity)).filterIsInstance<androidx.viewpager.widget.ViewPager>().any { pager ->
                pager.adapter is se.velrivik.pitch.ui.fragment.team.TeamsFragment.PagerAdapter && pager.width > 0 &&
                    pager.adapter?.getPageTitle(pager.currentItem)?.toString() == name && pager.scrollX == pager.currentItem * pager.width
            }
        }
    }

    /**
     * Opens the team tab's [sport] page and checks its squad by gender: [man] shown and [woman] not,
     * then on its Woman tab the other way round (a screenshot of that in target/teamsocial/[shot]).
     */
    fun checkSquadByGender(activity: MainActivity, sport: Int, man: String, woman: String, shot: String) {
        tapTab(activity, R.id.team)
        openSport(activity, sport)
        val tab = activity.getString(R.string.woman)
        waitFor(activity) { shownText(activity, tab) != null }
        assertNotNull(screenTexts(activity).toString(), reach(activity, man))
        assertNull(screenTexts(activity).toString(), shownText(activity, woman))
        scrollTo(activity, tab, up = true)
        tapText(activity, tab)
        val women = reach(activity, woman)
        AppStart.screenshot(activity, java.io.File(AppStart.root, "target/teamsocial/$shot"))
        assertNotNull(screenTexts(activity).toString(), women)
        assertNull(screenTexts(activity).toString(), shownText(activity, man))
    }

    /** Opens fixtures and results from the team tab's "All fixtures" row; the live match against Torsåkra BoIS is on its first page. */
    fun openFixtures(activity: MainActivity) {
        tapTab(activity, R.id.team)
        // The label's own action text is hidden by the flavor's list settings; the inline row carries it.
        checkNotNull(reach(activity, activity.getString(R.string.view_all_fixtures))) { screenTexts(activity).toString() }
        tapText(activity, activity.getString(R.string.view_all_fixtures))
        waitFor(activity) { AppStart.currentDestination(activity) == R.id.fixturesResults && shownText(activity, "Torsåkra BoIS") != null }
        check(AppStart.currentDestination(activity) == R.id.fixturesResults) { screenTexts(activity).toString() }
    }

    /** Opens the live match (against Torsåkra BoIS) from fixtures and results: its match centre, on the club's page. */
    fun openLiveMatch(activity: MainActivity) {
        openFixtures(activity)
        checkNotNull(scrollTo(activity, "Torsåkra BoIS")) { screenTexts(activity).toString() }
        tapText(activity, "Torsåkra BoIS")
        val club = activity.getString(R.string.match_comments_club)
        waitFor(activity) { AppStart.currentDestination(activity) == R.id.matchDetails && shownText(activity, club) != null }
        check(AppStart.currentDestination(activity) == R.id.matchDetails) { screenTexts(activity).toString() }
    }

    /**
     * Checks in to the open live match from its prompt: the Check in button's sheet of places, the stadium picked;
     * waits until the match, loaded again, no longer asks for it.
     */
    fun checkIn(activity: MainActivity) {
        val button = activity.getString(R.string.checkin)
        waitFor(activity) { shownText(activity, button) != null }
        tapText(activity, button)
        val stadium = activity.getString(R.string.checkin_staduim)
        fun place() = AppStart.shownDialog()?.let { dialog -> views(dialog.window!!.decorView) }
            ?.filterIsInstance<TextView>()?.firstOrNull { it.isShown && it.text?.toString() == stadium }
        waitFor(activity) { place() != null }
        var view: View? = place() ?: error("no place sheet: ${AppStart.describe(activity)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        checkNotNull(view) { "nothing clickable around \"$stadium\"" }.performClick()
        waitFor(activity) { shownText(activity, button) == null }
    }

    /** The lines the match header shows under the score (the minute, a penalties line, the kick-off time ...). */
    fun headerLines(activity: MainActivity): List<String> = views(top(activity))
        .filter { it.getTag(R.id.dataBinding) is app.databinding.MatchHeaderBinding }.flatMap { views(it) }
        .filterIsInstance<TextView>().filter { it.isShown && !it.text.isNullOrBlank() }.map { it.text.toString() }.toList()

    /** The stand-in backend's request log ("HTTP <status> <method> <path>" a line). */
    val serverLog get() = java.io.File(AppStart.root, "target/stand-in-server.log")

    fun logSize(): Int = serverLog.readLines().size

    /** The logged requests that name [request] (e.g. "POST /push/mute") since the log had [before] lines. */
    fun requestsSince(before: Int, request: String): List<String> = serverLog.readLines().drop(before).filter { it.contains(request) }

    /**
     * What the user sees of the app's screen: the view of the destination on top (destinations the
     * app adds over the previous one leave that one laid out beneath), else the whole window.
     */
    fun top(activity: MainActivity): View =
        AppStart.mainFragment(activity)?.childFragmentManager?.primaryNavigationFragment?.view ?: activity.window.decorView

    /** The view on screen that displays exactly [text] (a pager's neighbouring pages are laid out off screen). */
    fun shownText(activity: MainActivity, text: String): TextView? = views(top(activity))
        .filterIsInstance<TextView>().firstOrNull { onScreen(it) && it.text?.toString() == text }

    fun onScreen(view: View): Boolean = view.isShown && view.getGlobalVisibleRect(android.graphics.Rect())

    /** The texts on screen, in view order. */
    fun screenTexts(activity: MainActivity): List<String> = views(top(activity))
        .filterIsInstance<TextView>().filter { onScreen(it) && !it.text.isNullOrBlank() }.map { it.text.toString() }.toList()

    /** Taps the shown view with [text] that takes clicks (a button), else the nearest clickable parent of one. */
    fun tapText(activity: MainActivity, text: String) {
        val button = views(top(activity)).filterIsInstance<TextView>()
            .firstOrNull { onScreen(it) && it.isClickable && it.text?.toString() == text }
        var view: View? = button ?: shownText(activity, text) ?: error("\"$text\" is not shown: ${AppStart.describe(activity)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        checkNotNull(view) { "nothing clickable around \"$text\"" }.performClick()
    }

    /**
     * Taps the button that shows [text], dragging the list on screen up a part at a time (as a finger
     * would) while the button sits below the visible part.
     */
    fun tapButton(activity: MainActivity, text: String) {
        repeat(8) {
            val button = views(top(activity)).filterIsInstance<TextView>()
                .firstOrNull { it.isShown && it.isClickable && it.text?.toString() == text }
                ?: error("no button \"$text\": ${AppStart.describe(activity)}")
            if (onScreen(button)) return button.performClick().let { }
            val list = views(top(activity)).filterIsInstance<androidx.recyclerview.widget.RecyclerView>()
                .filter { onScreen(it) && it.canScrollVertically(1) }.maxByOrNull { it.height } ?: return button.performClick().let { }
            drag(list, list.height / 3)
            AppStart.settle(activity, 3_000) { onScreen(button) }
        }
        error("the button \"$text\" stays off screen")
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

    /**
     * Drags [view] by [dy] pixels (positive: the content moves up) as a finger would: down, moves,
     * a pause and up, so that no fling follows and a collapsing header above a list takes its share.
     */
    fun drag(view: View, dy: Int) {
        val x = view.width / 2f
        val from = if (dy > 0) view.height * 0.8f else view.height * 0.2f
        val start = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, y: Float, at: Long) {
            val event = android.view.MotionEvent.obtain(start, start + at, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        send(android.view.MotionEvent.ACTION_DOWN, from, 0)
        for (i in 1..10) send(android.view.MotionEvent.ACTION_MOVE, from - dy * i / 10f, 40L * i)
        send(android.view.MotionEvent.ACTION_MOVE, from - dy, 1_000)
        send(android.view.MotionEvent.ACTION_UP, from - dy, 1_040)
    }

    /** Drags a wheel picker by [rows] rows (positive: to later items) as a finger does, and lets it come to rest. */
    fun dragWheel(wheel: com.aigestudio.wheelpicker.WheelPicker, rows: Int) {
        val row = wheel.height / 7f
        val start = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, y: Float, at: Long) {
            val event = android.view.MotionEvent.obtain(start, start + at, action, wheel.width / 2f, y, 0)
            wheel.dispatchTouchEvent(event)
            event.recycle()
        }
        val from = wheel.height / 2f + rows * row / 2
        send(android.view.MotionEvent.ACTION_DOWN, from, 0)
        for (i in 1..6) send(android.view.MotionEvent.ACTION_MOVE, from - rows * row * i / 6, 40L * i)
        send(android.view.MotionEvent.ACTION_MOVE, from - rows * row, 600)
        send(android.view.MotionEvent.ACTION_UP, from - rows * row, 640)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
    }

    /** Scrolls the list on screen down, a part at a time as a user would, until [text] is on screen. */
    fun scrollTo(activity: MainActivity, text: String, up: Boolean = false, touch: Boolean = false, steps: Int = 20): TextView? {
        val direction = if (up) -1 else 1
        repeat(steps) {
            shownText(activity, text)?.let { return it }
            val list = views(top(activity)).filterIsInstance<androidx.recyclerview.widget.RecyclerView>()
                .filter { onScreen(it) && it.canScrollVertically(direction) }.maxByOrNull { it.height } ?: return null
            if (touch) drag(list, direction * list.height / 2) else list.scrollBy(0, direction * list.height / 2)
            AppStart.settle(activity, 3_000) { shownText(activity, text) != null }
        }
        return shownText(activity, text)
    }

    /**
     * Waits until [text] can be brought on screen by scrolling the list up or down: a list that is
     * refreshed meanwhile may put its rows back above the part scrolled to.
     */
    fun reach(activity: MainActivity, text: String, timeoutMs: Long = 30_000): TextView? {
        waitFor(activity, timeoutMs) {
            (shownText(activity, text) ?: scrollTo(activity, text, up = true, steps = 6) ?: scrollTo(activity, text, steps = 6)) != null
        }
        return shownText(activity, text)
    }

    /**
     * Runs the app until [done] holds, for up to [timeoutMs]: data may take a while with the screen
     * unchanged meanwhile. Each round draws the window once, as the display does each frame, so that
     * scrolls driven by drawing (a ViewPager's page change) move on.
     */
    fun waitFor(activity: MainActivity, timeoutMs: Long = 30_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        val root = activity.window.decorView
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
            root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888))
        while (!done() && System.currentTimeMillis() < end) {
            root.draw(frame)
            AppStart.settle(activity, (end - System.currentTimeMillis()).coerceIn(1, 2_000), done)
        }
        return done()
    }

    /** The list row (the item view of a RecyclerView) that holds [view]. */
    fun rowOf(view: View): View {
        var row = view
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as? View ?: error("$view is in no list row")
        return row
    }

    /** What the lists on the app's screen hold and where they are, for a failing step's message. */
    fun lists(activity: MainActivity): String = views(activity.window.decorView)
        .filterIsInstance<androidx.recyclerview.widget.RecyclerView>().joinToString("; ") { list ->
            val rect = android.graphics.Rect()
            val seen = list.getGlobalVisibleRect(rect)
            var chain = ""
            var v: View? = list
            while (v != null && chain.length < 400) {
                chain += "${v.javaClass.simpleName}(${v.visibility},${v.width}x${v.height})<"
                v = v.parent as? View
            }
            "items=${list.adapter?.itemCount} children=${list.childCount} shown=${list.isShown} seen=$seen $rect $chain"
        }

    fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }
}
