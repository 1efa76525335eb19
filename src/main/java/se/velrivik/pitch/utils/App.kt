package se.velrivik.pitch.utils

import java.util.Locale

/**
 * App-wide settings read outside any screen: the flavour's screen configuration and the language
 * the user picked (MainActivity stores it under pref_language/key_language as Locale.toString()).
 */
object App {
    val preferences = Preferences()

    class Preferences {
        fun config() = Config(FlavorConfig.settings().isScreenShotNotAllowed)

        fun selectedLocale(): Locale? =
            ActivityTracker.getCurrentActivity()
                ?.getSharedPreferences("pref_language", 0)
                ?.getString("key_language", null)
                ?.split('_')
                ?.let { Locale(it[0], it.getOrElse(1) { "" }, it.getOrElse(2) { "" }) }
    }

    class Config(val preventScreenshots: Boolean)
}
