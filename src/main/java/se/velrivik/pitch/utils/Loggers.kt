package se.velrivik.pitch.utils

object Loggers {
    /**
     * Logcat only, without caller location; only fileLogger writes to the daily file.
     */
    val primaryDevLogger = Logger2("devlog-main", false, false)
    val secondaryDevLogger = Logger2("devlog-aux", false, false)
    @JvmField
    val navLogger = Logger2("NAVLOG", false, false)
    val resLogger = Logger2("RESLOG", false, false)
    val adLogger = Logger2("ADLOG", false, false)
    val fileLogger = Logger2("FILELOG", false, false, true)
    val notification = Logger2("NOTIFLOG", false, false)
    /** Logs the remote feature flag values as they arrive. */
    @JvmField
    val flagLogger = Logger2("FLAGLOG", false, false)

    val logger get() = primaryDevLogger
    val navigation get() = navLogger
    val debugLogger get() = secondaryDevLogger

    /** The main dev log, with the date format its lines use for dates. */
    val mainLogger get() = primaryDevLogger

    val defaultLogger get() = primaryDevLogger
}
