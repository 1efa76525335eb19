package se.velrivik.pitch.utils

import app.config.FlavorSettings

/**
 * The current flavour's settings ([FlavorSettings.KBFC]); Kotlin reads them on the class,
 * Java through [instance].
 */
open class FlavorConfig(private val settings: FlavorSettings = FlavorSettings.KBFC) {
    @JvmField
    val flavor: FlavorSettings = settings

    val locale
        get() = settings.locale

    val intercomSettings
        get() = settings.intercomSettings

    val features
        get() = settings.features

    val experimentFlags
        get() = settings.experimentFlags

    val adSettings
        get() = settings.adSettings

    val feedSettings
        get() = settings.feedSettings

    fun basePath() = settings.basePath()

    fun hostConfig() = settings.hostConfig()

    fun optionalApiPath() = settings.optionalApiPath

    fun findWorldEntry() = AppConfigHolder.defaultFlavor.findWorldEntry()

    companion object : FlavorConfig() {
        @JvmField
        val instance: FlavorConfig = this

        val defaultFlavor: FlavorConfig
            get() = instance
    }
}
