package app.jobs.shell

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import se.velrivik.pitch.ui.activity.MainActivity
import app.start.AppStart
import app.jobs.feed.Backend
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf

/** Steps the shell's job tests share. */
object ShellSteps {

    /** The stand-in backend started from [data] with its preset user "confirmed", and the device signed in as that user. */
    fun signedIn(app: se.velrivik.pitch.ui.ForzaApplication, data: File = AppStart.defaultData): AppStart.StandInServer =
        AppStart.StandInServer(data, "confirmed").also { AppStart.signIn(app) }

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

    /** Taps the bottom navigation's item for [section] (its item view, as a finger would). */
    fun tapSection(activity: MainActivity, section: Int) {
        val navigation = activity.findViewById<View>(se.velrivik.pitch.kbfc.R.id.bottomNavigation)
        fun items(view: View): List<View> = when {
            view is androidx.appcompat.view.menu.MenuView.ItemView -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { items(view.getChildAt(it)) }
            else -> emptyList()
        }
        val item = items(navigation).firstOrNull { (it as androidx.appcompat.view.menu.MenuView.ItemView).itemData?.itemId == section }
        check(item != null) { "no bottom navigation item " + activity.resources.getResourceEntryName(section) }
        item.performClick()
    }

    /** A new intent for the running singleTask activity, as the system delivers it (what ActivityController.newIntent does). */
    fun newIntent(activity: MainActivity, intent: android.content.Intent) {
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Any>(activity, "onNewIntent",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Intent::class.java, intent))
    }

    /** Runs the app (as AppStart.settle does) until [done] holds, even while the screen stays the same; gives up after [timeoutMs]. */
    fun await(activity: MainActivity, timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) AppStart.settle(activity, 1_000, done)
        return done()
    }

    /** A finger's tap on [view]: the click goes to the first view in it (outermost first) that takes clicks. */
    fun tap(view: View) {
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        val target = clickable(view)
        check(target != null) { "nothing to tap in " + tree(view) }
        target.performClick()
    }

    /** The activities a test started as the system would (a notification's tap, a started intent); closed by [closeStarted]. */
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** Starts [type] with [intent] as the system would, kept for [closeStarted]. */
    fun <T : android.app.Activity> start(type: Class<T>, intent: android.content.Intent?): T =
        org.robolectric.Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

    /** Destroys what [start] opened, so no screen of an ended test takes the next test's app-wide events. */
    fun closeStarted() {
        started.forEach { runCatching { it.close() } }
        started.clear()
    }

    /** The first web view in [view]. */
    fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /** The shown view whose text is [text]. */
    fun shownText(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownText(view.getChildAt(it), text) }
        else -> null
    }

    /** A request to the stand-in backend as another client (the trivia kit's page, a player elsewhere) sends it: status and body. */
    fun http(method: String, url: String, body: String? = null, type: String = "application/json"): Pair<Int, String> {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", type)
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to (stream?.bufferedReader()?.readText() ?: "")
    }

    /** The backend's data file with its first trivia game ("g1") changed by [edit], written to target/shell-data/[name].json. */
    fun triviaData(name: String, edit: (JsonObject) -> Unit): File {
        val root = JsonParser.parseString(AppStart.defaultData.readText()).asJsonObject
        edit(root.getAsJsonObject("trivia").getAsJsonArray("games")[0] as JsonObject)
        return File(AppStart.root, "target/shell-data/$name.json").apply {
            parentFile.mkdirs()
            writeText(root.toString())
        }
    }

    /** The share sheet the app started (Android's chooser around a text to send), once it starts. */
    fun shareSheet(activity: MainActivity): org.robolectric.shadows.ShadowActivity.IntentForResult {
        await(activity, 30_000) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult ?: error("no share sheet: " + AppStart.describe(activity))
        assertEquals(Intent.ACTION_CHOOSER, started.intent.action)
        return started
    }

    /** The text the share sheet the app started sends. */
    fun sharedText(activity: MainActivity, started: org.robolectric.shadows.ShadowActivity.IntentForResult = shareSheet(activity)): String {
        val send = started.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        return send.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    /** The short link in [text], read back from the link service: what it was made from. */
    fun linkData(text: String): com.google.gson.JsonObject {
        val link = Regex("https://127\\.0\\.0\\.1:${AppStart.apiPort}/branch/l/\\w+").find(text)?.value
        assertNotNull("no short link in: $text", link)
        return Backend.get("branch/v1/url?url=" + URLEncoder.encode(link, "UTF-8")).getAsJsonObject("data")
    }

    /** A short link the stand-in's link service made (as for another user's share) for the app's screen [path] ("ARTICLE/104"). */
    fun shortLink(path: String): String {
        val base = "http://127.0.0.1:${AppStart.apiPort}/branch/v1/"
        val key = "key_test_pitch_local"
        val identity = JsonParser.parseString(http("POST", base + "install", "{\"branch_key\":\"$key\"}").second).asJsonObject.get("identity_id").asString
        val request = JsonObject().apply {
            addProperty("branch_key", key)
            addProperty("identity_id", identity)
            addProperty("feature", path.substringBefore('/'))
            addProperty("data", JsonObject().apply { addProperty("\$deeplink_path", path) }.toString())
        }
        return JsonParser.parseString(http("POST", base + "url", request.toString()).second).asJsonObject.get("url").asString
    }

    /** The stand-in backend's request log from now on: each call gives the lines written since. */
    fun requestLog(): () -> List<String> {
        val log = File(AppStart.root, "target/stand-in-server.log")
        val before = log.readLines().size
        return { log.readLines().drop(before) }
    }
}
