/*
 * Two shared ReentrantLock singletons for code that must serialize work.
 */
package se.velrivik.pitch.utils

import java.util.concurrent.locks.ReentrantLock

object Locks {
    val primaryLock = ReentrantLock()
    val secondaryLock = ReentrantLock()
}
