package se.velrivik.pitch.utils

import java.util.concurrent.locks.ReentrantLock

/**
 * Guards SocketRepository's connection holder, so concurrent callers share one connection.
 */
val socketLock = ReentrantLock()
