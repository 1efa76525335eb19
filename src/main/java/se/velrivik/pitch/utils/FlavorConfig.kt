/*
 * Wraps one FlavorSettings and hands out its sections, each read from the settings on every
 * access, so the class keeps no state of its own. Most members pass a section straight through,
 * several under two names (features, config, links, the computer-viewing address). A few build a
 * small wrapper object on each call instead. The companion is itself a FlavorConfig on the default
 * settings, and its fields and current all resolve to that one companion.
 */
package se.velrivik.pitch.utils

import app.config.FlavorSettings
import java.util.Calendar

/**
 * The current flavour's settings ([FlavorSettings.KBFC]); Kotlin reads them on the class,
 * Java through [instance].
 */
open class FlavorConfig(private val settings: FlavorSettings = FlavorSettings.KBFC) {
    /**
     * flavor and appConfig both hold the same settings object as the private settings, fixed when
     * the object is built.
     */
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

    /** The flavour's settings as a whole (the profile editor's binding reads its sections there). */
    @JvmField
    val appConfig: FlavorSettings = settings

    val emailSettings
        get() = settings.emailSettings

    val networkFlags
        get() = settings.networkFlags

    val listSettings
        get() = settings.listSettings

    fun features() = settings.features

    /** The comment bar's setting, from the flavour's comments feature. */
    val commentsConfig: app.config.AppConfig.CommentsConfig
        get() = app.config.AppConfig.CommentsConfig(settings.features.commentsEnabled)

    fun currentFlavor() = settings.currentFlavor

    fun subscriptionSettings() = settings.subscriptionSettings

    fun uppercaseNames() = settings.uppercaseNames

    fun adminCommentName() = settings.adminCommentName

    fun ads() = settings.ads

    fun config() = settings.config

    /**
     * Returns the same config section as config() and the config property.
     */
    fun shopConfig() = settings.config

    fun links() = settings.links

    val links
        get() = settings.links

    /** The feed's item kinds. */
    val flavorSettings
        get() = settings.feedContent

    val supportContact
        get() = settings.supportContact

    /** The video ad placement, when the flavour has one. */
    val adsConfig
        get() = settings.adsConfig

    val squadConfig
        get() = settings.squad

    val seasonId
        get() = settings.seasonId

    val documentUrl
        get() = settings.documentUrl

    val primaryDocumentUrl
        get() = settings.primaryDocumentUrl

    val secondaryDocumentUrl
        get() = settings.secondaryDocumentUrl

    /**
     * Built anew on each read from the config's sport branches, so two reads give two distinct
     * objects.
     */
    val teamTabFeatures
        get() = app.config.AppConfig.TeamTabFeatures(settings.config.sportBranches)

    /** The flavour in use (this one). */
    fun current(): FlavorConfig = this

    val canComment
        get() = settings.features.canComment

    val forumEnabled
        get() = settings.features.forumEnabled

    val lightStatusBar
        get() = settings.config.lightStatusBar

    val lightNavigationBar
        get() = settings.config.lightNavigationBar

    /**
     * Loyalty terms address for production; testTermsUrl() gives the loyalty test address.
     */
    fun prodTermsUrl() = settings.loyaltyTermsUrl

    fun testTermsUrl() = settings.loyaltyTestTermsUrl

    fun watchOnComputerUrl() = settings.watchOnComputerUrl

    /** The address the watch-on-computer screen opens in the browser. */
    val webUrl
        get() = settings.watchOnComputerUrl

    fun clubName() = settings.clubName

    /**
     * currency, systemBars, premium and favorites each wrap the named settings parts in a new
     * object per call, so repeated calls never return the same instance.
     */
    fun currency() = FlavorSettings.Currency(settings.config.currency)

    fun systemBars() = FlavorSettings.SystemBars(settings.config, settings.ui)

    fun uiSettings() = settings.ui

    fun premium() = FlavorSettings.Premium(settings.goldMemberPeriods)

    fun flags() = settings.features

    fun favorites() = FlavorSettings.Toggle(settings.features.favoritesEnabled)

    /**
     * Calls favorites(), so each call makes a new Toggle.
     */
    fun favoriteFeature() = favorites()

    /**
     * Returns this object itself, so reads through defaults see this instance's settings.
     */
    val defaults
        get() = this

    fun cardStyle() = settings.profileCard.cardStyle

    fun jerseyConfig() = settings.profileCard.jersey

    fun levelConfig() = settings.profileCard.level

    fun settings() = settings.settings

    /** The calendar year now. */
    fun currentYear() = Calendar.getInstance().get(Calendar.YEAR)

    fun basePath() = settings.basePath()

    fun hostConfig() = settings.hostConfig()

    fun optionalApiPath() = settings.optionalApiPath

    /**
     * Goes through AppConfigHolder.defaultFlavor, not this object's settings, so a FlavorConfig
     * built on other settings still answers from that holder.
     */
    fun findWorldEntry() = AppConfigHolder.defaultFlavor.findWorldEntry()

    companion object : FlavorConfig() {
        // Inside the companion, this is the companion object, so instance, defaultFlavor and
        // INSTANCE all name that one object.
        @JvmField
        val instance: FlavorConfig = this

        @JvmField
        val defaultFlavor: FlavorConfig = this

        /** The same flavour, under the name the Java bindings read. */
        @JvmField
        val INSTANCE: FlavorConfig = this

        /** The flavour in use. */
        val current: FlavorConfig
            get() = instance
    }
}
