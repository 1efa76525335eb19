package app.jobs.onboard

import app.start.AppStart
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.InputStreamReader
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The stand-in backend as AppStart.StandInServer starts it, keeping the lines it prints: its SMS
 * stand-in prints each one-time code as "SMS <phone> <code>", which a test reads as the user reads
 * the text message.
 */
class OnboardServer(user: String = "new", vararg options: String) : Closeable {
    private val process: Process = ProcessBuilder(
        File(System.getProperty("java.home"), "bin/java").path, "-jar",
        File(AppStart.root, "stubs/server/target/stub-server.jar").path,
        "--data", AppStart.defaultData.path, "--port", AppStart.apiPort.toString(), "--user", user, *options
    ).redirectErrorStream(true).start()
    val lines = CopyOnWriteArrayList<String>()

    init {
        val output = BufferedReader(InputStreamReader(process.inputStream))
        while (true) {
            val line = output.readLine() ?: error("stand-in server ended before it listened")
            lines += line
            if (line.startsWith("PORT ")) break
        }
        Thread { output.lineSequence().forEach { lines += it } }.apply { isDaemon = true }.start()
    }

    /** The newest code texted to [phone] (digits as the server normalises them), waiting up to 5 s. */
    fun smsCode(phone: String): String? {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            lines.lastOrNull { it.startsWith("SMS ") && it.split(" ")[1].endsWith(phone.filter(Char::isDigit).takeLast(8)) }
                ?.let { return it.split(" ")[2] }
            Thread.sleep(50)
        }
        return null
    }

    override fun close() {
        process.destroy()
        process.waitFor()
    }
}
