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
    val feedSettings: FeedSettings,
    val defaultInt: Int,
    val currentFlavor: CurrentFlavor,
    val subscriptionSettings: SubscriptionSettings,
    val uppercaseNames: Toggle,
    val adminCommentName: Toggle,
    val ads: Toggle,
    val config: Config,
    val links: Links,
    val settings: Settings,
    /** The team_slug pushes carry for the women's team (its content comes from the women API). */
    val womenTeamSlug: String? = null,
    /** The women's team's id; matches of other teams than the user's open in its variant when set. */
    val womenTeamId: Long? = null
) {
    class IntercomSettings(val appId: String, val apiKey: String)

    class AmplitudeSettings(val prodKey: String, val testKey: String)

    class Features(
        val fanServices: Boolean,
        val trialEnabled: Boolean,
        val checkinEnabled: Boolean,
        val levelsHidden: Boolean = false,
        val socialDiscussEnabled: Boolean = false,
        val environmentIndicatorEnabled: Boolean = false
    )

    class ExperimentFlags(private val skipOnboardingAllowed: Boolean) {
        fun isSkipOnboardingAllowed() = skipOnboardingAllowed
    }

    class AdSettings(val storiesAdsEnabled: Boolean)

    class FeedSettings(val hideLikes: Boolean, val hideViews: Boolean)

    class BasePath(val papiUrl: String)

    class Toggle(val enabled: Boolean) {
        fun isEnabled() = enabled
    }

    class CurrentFlavor(
        val shopEnabled: Boolean,
        val premiumSliderCount: Int,
        private val termsOfUseUrl: String,
        private val privacyPolicyUrl: String
    ) {
        fun termsOfUseUrl() = termsOfUseUrl
        fun privacyPolicyUrl() = privacyPolicyUrl
    }

    class SubscriptionSettings(
        val periods: List<SubscriptionPeriod>,
        val cardSlots: List<CardSlot>,
        val monthlyTrial: AppConfig.TrialPeriod?,
        val halfYearTrial: AppConfig.TrialPeriod?,
        val yearlyTrial: AppConfig.TrialPeriod?
    )

    class Config(
        val currency: String,
        val lightStatusBar: Boolean,
        val lightNavigationBar: Boolean,
        val renroVelEnabled: Boolean,
        /** The sports the club's team screen has a tab for, in tab order. */
        val sportBranches: List<Sport> = Sport.values().toList()
    ) {
        fun currencyCode() = currency
    }

    class Links(private val termsUrl: String, private val privacyPolicyUrl: String) {
        fun termsUrl() = termsUrl
        fun privacyPolicyUrl() = privacyPolicyUrl
    }

    class Settings(
        val isScreenShotNotAllowed: Boolean,
        private val baseUrl: String,
        private val prodPartnerCode: String,
        private val devPartnerCode: String,
        val leaderboardEnabled: Boolean,
        val linkTextSuffix: String
    ) {
        /** The trivia kit's server; its paths start with theq/. */
        fun baseUrl() = localApi(baseUrl)
        fun prodPartnerCode() = prodPartnerCode
        fun devPartnerCode() = devPartnerCode
    }

    class HostConfig(private val production: String, private val staging: String) {
        fun productionUrl() = production
        fun stagingUrl() = staging
    }

    fun basePath() = BasePath(localApi(papiUrl))

    fun hostConfig() = HostConfig(localApi(productionUrl), localApi(stagingUrl))

    fun imagebeamPath() = imagebeamPath

    fun reactCorePath() = reactCorePath

    /** Whether the onboarding's e-mail input may be skipped (Step.INPUT_EMAIL). */
    fun isEmailInputEnabled() = true

    /** Whether videos, livestreams and story cards show comments (FeedRepository, StoryRepository). */
    fun commentsEnabled() = true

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
            features = Features(fanServices = false, trialEnabled = true, checkinEnabled = false),
            experimentFlags = ExperimentFlags(skipOnboardingAllowed = false),
            adSettings = AdSettings(storiesAdsEnabled = false),
            feedSettings = FeedSettings(hideLikes = false, hideViews = false),
            defaultInt = 0,
            currentFlavor = CurrentFlavor(
                shopEnabled = true,
                premiumSliderCount = 3,
                termsOfUseUrl = "https://web.app.example/terms",
                privacyPolicyUrl = "https://web.app.example/privacy"
            ),
            subscriptionSettings = SubscriptionSettings(
                periods = listOf(SubscriptionPeriod.MONTH, SubscriptionPeriod.HALF_YEAR, SubscriptionPeriod.YEAR),
                cardSlots = CardSlot.values().toList(),
                monthlyTrial = AppConfig.TrialPeriod.FREE_WEEK,
                halfYearTrial = AppConfig.TrialPeriod.FREE_2_WEEKS,
                yearlyTrial = AppConfig.TrialPeriod.FREE_MONTH
            ),
            uppercaseNames = Toggle(false),
            adminCommentName = Toggle(false),
            ads = Toggle(false),
            config = Config(currency = "SEK", lightStatusBar = false, lightNavigationBar = false, renroVelEnabled = true),
            links = Links(
                termsUrl = "https://web.app.example/terms",
                privacyPolicyUrl = "https://web.app.example/privacy"
            ),
            settings = Settings(
                isScreenShotNotAllowed = false,
                baseUrl = "https://papi.app.example/",
                prodPartnerCode = "velrivik",
                devPartnerCode = "velrivik-dev",
                leaderboardEnabled = true,
                linkTextSuffix = ""
            )
        )
    }
}
