/*
 * Sends the thrown error's message, with the given text in front of it, to the sink's error log
 * together with a separately passed cause.
 */
package app.pipeline;

import kotlin.jvm.internal.Intrinsics;

import se.velrivik.pitch.utils.LogSink;

public final class ErrorLogger {
    public static void logFailure(Throwable error, String prefix, LogSink logSink, Throwable cause) {
        logSink.logError(Intrinsics.stringPlus(prefix, error.getMessage()), cause);
    }
}
