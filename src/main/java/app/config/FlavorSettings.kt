package app.config

import java.util.Locale

/**
 * The settings of one flavour: its language, its API hosts and paths, and its analytics and
 * support keys. The hosts go through [localApi], so the API setting can move them.
 */
class FlavorSettings(
    val locale: Locale?,
    private val papiUrl: String,
    private val productionUrl: String,
    private val stagingUrl: String,
    private val imagebeamPath: String,
    private val reactCorePath: String,
    val optionalApiPath: String?,
    val intercomSettings: IntercomSettings,
    val amplitudeSettings: AmplitudeSettings?,
    val features: Features,
    val experimentFlags: ExperimentFlags,
    val adSettings: AdSettings,
    val feedSettings: FeedSettings
) {
    class IntercomSettings(val appId: String, val apiKey: String)

    class AmplitudeSettings(val prodKey: String, val testKey: String)

    class Features(val fanServices: Boolean)

    class ExperimentFlags(private val skipOnboardingAllowed: Boolean) {
        fun isSkipOnboardingAllowed() = skipOnboardingAllowed
    }

    class AdSettings(val storiesAdsEnabled: Boolean)

    class FeedSettings(val hideLikes: Boolean, val hideViews: Boolean)

    class BasePath(val papiUrl: String)

    class HostConfig(private val production: String, private val staging: String) {
        fun productionUrl() = production
        fun stagingUrl() = staging
    }

    fun basePath() = BasePath(localApi(papiUrl))

    fun hostConfig() = HostConfig(localApi(productionUrl), localApi(stagingUrl))

    fun imagebeamPath() = imagebeamPath

    fun reactCorePath() = reactCorePath

    companion object {
        val KBFC = FlavorSettings(
            locale = null,
            papiUrl = "https://papi.app.example/theq/",
            productionUrl = "https://gwen.app.example/",
            stagingUrl = "https://gwen-staging.app.example/",
            imagebeamPath = "imagebeam/",
            reactCorePath = "react-core/",
            optionalApiPath = "women/",
            intercomSettings = IntercomSettings("kbfc_intercom_app", "android_sdk-kbfc"),
            amplitudeSettings = AmplitudeSettings("kbfc-amplitude-prod", "kbfc-amplitude-test"),
            features = Features(fanServices = false),
            experimentFlags = ExperimentFlags(skipOnboardingAllowed = false),
            adSettings = AdSettings(storiesAdsEnabled = false),
            feedSettings = FeedSettings(hideLikes = false, hideViews = false)
        )
    }
}
