/*
 * True only if date falls between now and 24 hours ahead, both bounds included; null gives false.
 */
package se.velrivik.pitch.utils

import java.util.Date
import java.util.concurrent.TimeUnit

internal fun isWithinNextDay(date: Date?): Boolean {
    val now = System.currentTimeMillis()
    return date?.time?.let { (it - now >= 0L) && (it - now <= TimeUnit.DAYS.toMillis(1)) } ?: false
}
