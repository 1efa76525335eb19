package se.velrivik.pitch.utils

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * The context's own locale: the first of its configuration's locales, or the JVM default when the
 * configuration has none.
 */
fun Context.getDefaultLocale(): Locale =
    ConfigurationCompat.getLocales(resources.configuration)[0] ?: Locale.getDefault()
