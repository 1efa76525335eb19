/*
 * Formats a Long as a short string with a k, M, G, T, P or E suffix, keeping one decimal only
 * below ten of a unit.
 */
package se.velrivik.pitch.utils

import java.util.TreeMap

object CompactNumbers {

    private val SUFFIXES = TreeMap<Long, String>()

    init {
        SUFFIXES[1_000L] = "k"
        SUFFIXES[1_000_000L] = "M"
        SUFFIXES[1_000_000_000L] = "G"
        SUFFIXES[1_000_000_000_000L] = "T"
        SUFFIXES[1_000_000_000_000_000L] = "P"
        SUFFIXES[1_000_000_000_000_000_000L] = "E"
    }

    fun format(numberIn: Long): String {
        // Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (numberIn == java.lang.Long.MIN_VALUE) {
            return format(java.lang.Long.MIN_VALUE + 1)
        }
        if (numberIn < 0) {
            return "-" + format(-numberIn)
        }
        if (numberIn < 1000) {
            return numberIn.toString()
        }
        val (key, suffix) = SUFFIXES.floorEntry(numberIn) ?: return ""
        // Dividing by a tenth of the unit keeps one extra digit: 1234 gives 12, shown as 1.2k;
        // 12345 gives 123, shown as 12k; 1000 gives 10, shown as 1k.
        val truncated = numberIn / (key / 10)
        val hasDecimal = (truncated < 100) && (truncated / 10.0 != (truncated / 10).toDouble())
        return (if (hasDecimal) "${truncated / 10.0}" else "${truncated / 10}") + suffix
    }
}
