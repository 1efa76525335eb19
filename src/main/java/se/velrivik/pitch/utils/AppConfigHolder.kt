/*
 * Supplies one app configuration by delegating to the Flavors.all entry whose flavor is "kbfc";
 * the team tab and display helpers read FlavorConfig.instance instead.
 */
package se.velrivik.pitch.utils

import app.config.AppConfig
import config.Flavors

class AppConfigHolder : AppConfig by (Flavors.all.firstOrNull { it.flavor == "kbfc" }
    ?: throw IllegalArgumentException("Flavor not found")) {

    companion object {
        val defaultFlavor = AppConfigHolder()
        val config: AppConfig = defaultFlavor

        val instance: AppConfigHolder
            get() = defaultFlavor
    }

    /** How the club's team screen is laid out. */
    fun teamTabConfig() = FlavorConfig.instance.flavor.teamTab

    fun displayConfig() = FlavorConfig.instance.flavor.display

    // Throws NoSuchElementException when no feature slot has appName "world".
    fun findWorldEntry() = featureSlots.first { it.appName == "world" }
}
