package app.start

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.config.API_URL_PROPERTY
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.InputStreamReader
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity

/**
 * The app's start as the start command and the start tests run it: the stand-in backend, the
 * signed-in user, MainActivity under Robolectric, the main looper run until the screen settles,
 * and what the screen then shows (a PNG and its visible texts).
 */
object AppStart {

    val root: File = generateSequence(File("").absoluteFile) { it.parentFile }
        .first { File(it, "stubs/server/pom.xml").exists() }

    val defaultData = File(root, "stubs/server/data/content.json")

    /** Whether the API address was given from outside (start.sh's -Dpitch.api.url), read before the first app sets it. */
    private val givenApiUrl = System.getProperty(API_URL_PROPERTY) != null

    /**
     * Points the app's API addresses (the setting pitch.api.url) at a free local port, unless start.sh
     * gave one. The test application calls it as each test creates the app; the port is kept for the
     * JVM, as the app's process-wide singletons keep the first address they read; each test's
     * stand-in server listens on [apiPort]. The previous test's app is stopped (TestForzaApplication).
     */
    fun pointAtNewPort() {
        if (!givenApiUrl && System.getProperty(API_URL_PROPERTY) == null) {
            System.setProperty(API_URL_PROPERTY, "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}/")
        }
    }

    val apiPort: Int get() = java.net.URI(System.getProperty(API_URL_PROPERTY)).port

    /**
     * Points the Branch SDK (its settings Branch.setAPIUrl and setCDNBaseUrl) at the stand-in backend's "branch/" on the
     * API's port, over HTTPS as the SDK calls only https addresses, and lets HTTPS trust the stand-in's certificate.
     */
    fun pointBranchAtStandIn() {
        val base = System.getProperty(API_URL_PROPERTY).replaceFirst("http:", "https:") + "branch/"
        io.branch.referral.Branch.setAPIUrl(base)
        io.branch.referral.Branch.setCDNBaseUrl(base)
        val cert = File(root, "stubs/server/src/main/resources/tls/localhost.crt").inputStream()
            .use { java.security.cert.CertificateFactory.getInstance("X.509").generateCertificate(it) }
        val trusted = java.security.KeyStore.getInstance(java.security.KeyStore.getDefaultType()).apply { load(null, null); setCertificateEntry("stand-in", cert) }
        val trust = javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm()).apply { init(trusted) }
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(
            javax.net.ssl.SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }.socketFactory)
    }

    /** stubs/server's jar on [apiPort], loaded from [data], with the preset [user]. */
    class StandInServer(data: File = defaultData, user: String = "new", vararg options: String) : Closeable {
        private val process: Process = ProcessBuilder(
            File(System.getProperty("java.home"), "bin/java").path, "-jar",
            File(root, "stubs/server/target/stub-server.jar").path,
            "--data", data.path, "--port", apiPort.toString(), "--user", user, *options
        ).redirectErrorStream(true).start()
        val port: Int

        init {
            val output = BufferedReader(InputStreamReader(process.inputStream))
            var found = 0
            while (found == 0) {
                val line = output.readLine() ?: error("stand-in server ended before it listened")
                if (line.startsWith("PORT ")) found = line.removePrefix("PORT ").trim().toInt()
            }
            port = found
            // The rest of its output (requests, one-time codes) goes to target/stand-in-server.log.
            val log = File(root, "target/stand-in-server.log").apply { parentFile.mkdirs() }
            Thread { log.appendText("PORT $port\n"); output.lineSequence().forEach { log.appendText(it + "\n") } }
                .apply { isDaemon = true }.start()
        }

        override fun close() {
            process.destroy()
            process.waitFor()
        }
    }

    /** Signs the device in through the app's own registration (the stand-in binds its preset user). */
    fun signIn(app: ForzaApplication) {
        // Off the main thread: the registration's Firebase steps call back on the main looper, which runs here.
        val done = app.component.userRepository.register().subscribeOn(io.reactivex.schedulers.Schedulers.io()).toFuture()
        while (!done.isDone) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        done.get()
    }

    /**
     * The activities this test's app started ([launch], with the intent a link or notification gives); they end
     * with the app ([closeActivities]), as with its process. One left open keeps its view models on the process-wide
     * user: a later test's user change made its feed reload with its own old session.
     */
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    fun launch(intent: android.content.Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).also { started += it }.setup().get()

    /**
     * Ends [activity] with its state saved and makes a new one from that state, as when the system ends it in the
     * background (its fragments are restored through their no-argument constructors); returns the new one.
     */
    fun restore(activity: MainActivity): MainActivity {
        val state = android.os.Bundle()
        started.first { it.get() === activity }.also { started -= it }.pause().stop().saveInstanceState(state).destroy()
        return Robolectric.buildActivity(MainActivity::class.java).also { started += it }
            .create(state).start().restoreInstanceState(state).postCreate(state).resume().visible().get()
    }

    /** Destroys what [launch] started, so no screen of an ended test takes late updates in the next one. */
    fun closeActivities() {
        started.forEach { it.close() }
        started.clear()
    }

    /**
     * Runs the main looper, 100 ms of its clock at a time while background work (network) goes
     * on, until [done] holds or the screen stays the same for 2 s (6 s while a given [done] waits, as a loaded
     * machine's backend may answer later); gives up after [timeoutMs].
     */
    fun settle(activity: MainActivity, timeoutMs: Long = 20_000, done: (() -> Boolean)? = null) {
        val still = if (done == null) 2_000 else 6_000
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMs
        var last = ""
        var sameSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100))
            if (done?.invoke() == true) {
                looper.idleFor(Duration.ofMillis(500))
                return
            }
            val now = describe(activity)
            if (now != last) {
                last = now
                sameSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - sameSince > still) {
                return
            }
            Thread.sleep(20)
        }
    }

    /** The fragment in the main container: the nav host (feed etc.) or onboarding. */
    fun mainFragment(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

    fun currentDestination(activity: MainActivity): Int? =
        runCatching { activity.findNavController().currentDestination?.id }.getOrNull()

    fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun describe(activity: MainActivity): String =
        "${mainFragment(activity)?.javaClass?.simpleName} ${currentDestination(activity)} " +
            "${shownDialog() != null} ${visibleTexts(activity)}"

    /** The texts a user sees: the activity's views, then an open dialog's. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        collectTexts(activity.window.decorView, texts)
        shownDialog()?.window?.decorView?.let { collectTexts(it, texts) }
        return texts
    }

    private fun collectTexts(view: View, into: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && !view.text.isNullOrBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }

    /** Draws the activity's window (and an open dialog's over it) into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val width = root.width.takeIf { it > 0 } ?: 480
        val height = root.height.takeIf { it > 0 } ?: 800
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        shownDialog()?.window?.decorView?.let { dialogView ->
            canvas.save()
            canvas.translate(((width - dialogView.width) / 2).toFloat(), ((height - dialogView.height) / 2).toFloat())
            dialogView.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
