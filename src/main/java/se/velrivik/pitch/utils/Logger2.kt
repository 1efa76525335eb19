/*
 * Writes log lines either to logcat or, when writeToFile is set, appends them to a per-day file in
 * the app's external Downloads folder. Lines can be prefixed with the caller's class, method and
 * line, found by walking the stack. The level-named methods all end in log or logThrowable, and in
 * logcat both use error priority.
 */
package se.velrivik.pitch.utils

import android.os.Environment
import android.text.TextUtils
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Logger2(
    private val TAG: String,
    private val prefixWithLocation: Boolean = true,
    private val debugEnabled: Boolean,
    private val writeToFile: Boolean = false
) {

    fun log(msg: String, tag: String = this.TAG) {
        val location = if (prefixWithLocation) {
            getCallerLocation()
        } else ""
        val body = "$location$msg"
        if (writeToFile) {
            writeToFile("$tag: $body")
        } else {
            Log.e(tag, body)
        }
    }

    fun d(msg: String) = log(msg)

    fun e(msg: String) = log(msg)

    fun w(msg: String) = log(msg)

    fun debug(msg: String) = log(msg)

    fun error(msg: String, throwable: Throwable) = logThrowable(msg, throwable)

    fun logThrowable(msg: String, throwable: Throwable) {
        val location = if (prefixWithLocation) {
            getCallerLocation()
        } else ""
        val body = "$location$msg"

        if (writeToFile) {
            // The file variant keeps only the throwable's message; the stack trace reaches logcat
            // only.
            writeToFile("$TAG: $body ${throwable.message ?: ""}")
        } else {
            Log.e(TAG, body, throwable)
        }
    }

    /**
     * Anonymous and local classes have an empty simpleName, so the nearest named enclosing class
     * is used; a null class gives an empty string.
     */
    private fun getClassName(clazz: Class<*>?): String {
        return if (clazz != null) {
            if (!TextUtils.isEmpty(clazz.simpleName)) {
                clazz.simpleName
            } else getClassName(clazz.enclosingClass)
        } else {
            ""
        }
    }

    // Returns "[Class:method:line]: " of the first stack frame after this logger's own frames
    private fun getCallerLocation() : String {
        val thisClassName: String = Logger2::class.java.name
        // Example: for the trace getStackTrace, getCallerLocation, log, d, MainActivity.onCreate,
        // the first Logger2 frame sets the flag, the other Logger2 frames are passed over, and
        // MainActivity.onCreate yields "[MainActivity:onCreate:42]: ". Because matching uses
        // contains, nested classes of Logger2 count as logger frames.
        val stackTrace: Array<StackTraceElement> = Thread.currentThread().stackTrace
        var isNextOurLocation = false
        for (el in stackTrace) {
            val className = el.className
            try {
                if (isNextOurLocation) {
                    if (!className.contains(thisClassName)) {
                        // A frame whose class can't be loaded throws ClassNotFoundException and is
                        // skipped, and the scan moves on.
                        return "[${getClassName(Class.forName(el.className))}:${el.methodName}:${el.lineNumber}]: "
                    }
                } else if (className.contains(thisClassName)) {
                    isNextOurLocation = true
                }
            } catch (e: ClassNotFoundException) {
                //Ignore
            }
        }
        return "[]: "
    }

    companion object {
        /**
         * One formatter shared by all instances; SimpleDateFormat isn't thread-safe, so
         * writeToFile formats under a lock on it.
         */
        private val DATE_FORMAT = SimpleDateFormat("dd-MM-yyyy", Locale.US)
    }

    private val timeFormat = SimpleDateFormat("dd.MM.yyyy", Locale.ROOT)

    /** How dates are written in log lines. */
    val dateFormat: SimpleDateFormat
        get() = timeFormat


    private fun writeToFile(line: String) {
        // Lines are dropped while no activity is started, since the folder comes from the current
        // activity.
        val currentActivity = ActivityTracker.getCurrentActivity() ?: return
        val parentPath = currentActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        // getExternalFilesDir gives null when shared storage is unavailable, and then the line is
        // dropped.
        val logDir: File? = if (parentPath != null) File(parentPath, "/Forza/") else null
        if (logDir != null) {
            if (!logDir.exists()) {
                logDir.mkdirs()
            }
        } else {
            return
        }

        // One file per day, named with the dd-MM-yyyy pattern, so all instances writing on the
        // same day share a file.
        val fileName = "logs_${synchronized(DATE_FORMAT) { DATE_FORMAT.format(Date()) }}.txt"
        val logFile = File(logDir, fileName)

        if (!logFile.exists()) {
            try {
                logFile.createNewFile()
            } catch (e: Throwable) {
                e.printStackTrace()
                return
            }
        }
        try {
            // true opens the file in append mode
            val fileOutputStream = FileOutputStream(logFile, true)
            try {
                val streamWriter = OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8)
                streamWriter?.append(line)
                streamWriter?.close()
                fileOutputStream?.flush()
            } finally {
                fileOutputStream?.close()
            }
        } catch (e: IOException) {
            Log.e("FileLogginTree: ", "File write failed: ", e)
        }
    }
}
