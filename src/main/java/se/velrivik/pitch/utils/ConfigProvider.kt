package se.velrivik.pitch.utils

import app.config.AppConfig

/** The flavour's settings as the story bindings read them. */
object ConfigProvider {
    @JvmField
    val instance: ConfigProvider = this

    /** The stories' ad settings; null when the flavour shows no ads in stories. */
    val adSettings: AppConfig.AdSettings?
        get() {
            val config = FlavorConfig.instance
            if (!config.adSettings.storiesAdsEnabled) return null
            return AppConfig.AdSettings(config.adsConfig?.placementUrl)
        }
}
