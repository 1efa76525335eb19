package se.velrivik.pitch.utils

import app.config.FlavorSettings
import java.util.Calendar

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

    val womenTeamSlug
        get() = settings.womenTeamSlug

    val womenTeamId
        get() = settings.womenTeamId

    val features
        get() = settings.features

    val experimentFlags
        get() = settings.experimentFlags

    val adSettings
        get() = settings.adSettings

    val feedSettings
        get() = settings.feedSettings

    val config
        get() = settings.config

    fun features() = settings.features

    fun currentFlavor() = settings.currentFlavor

    fun subscriptionSettings() = settings.subscriptionSettings

    fun uppercaseNames() = settings.uppercaseNames

    fun adminCommentName() = settings.adminCommentName

    fun ads() = settings.ads

    fun config() = settings.config

    fun shopConfig() = settings.config

    fun links() = settings.links

    fun settings() = settings.settings

    /** The calendar year now. */
    fun currentYear() = Calendar.getInstance().get(Calendar.YEAR)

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
