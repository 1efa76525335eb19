/*
 * Null-tolerant string helpers: a blank-or-null test, and a capitalizer that title-cases only a
 * lowercase first character in the default locale.
 */
@file:JvmName("StringExtensionsKt")

package se.velrivik.pitch.utils

import java.util.Locale

fun String?.isBlankOrNull() = this == null || isNullOrBlank()

val String?.capitalizeFirst: String?
    get() = if (this == null) {
        null
    } else if (length >0) {
        val first = get(0)
        val rest = substring(1)
        buildString {
            append(if (first.isLowerCase()) first.titlecase(Locale.getDefault()) else first.toString())
            append(rest)
        }
    } else {
        this
    }
