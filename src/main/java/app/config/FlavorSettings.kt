package app.config

import app.config.AppConfig.ExperimentFlags
import app.config.AppConfig.Features
import app.config.AppConfig.SupportContact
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
    val womenTeamId: Long? = null,
    /** The app's own link hosts (deep links); promo links to them open inside the app. */
    val branchSettings: BranchSettings = BranchSettings(),
    /** Which item kinds the feed asks for. */
    val feedContent: FeedContent = FeedContent(),
    val ui: UiSettings = UiSettings(),
    val profileCard: ProfileCard = ProfileCard(),
    val supportContact: SupportContact = SupportContact(),
    /** Gold membership: the subscription periods that send the member a gift (address asked after purchase). */
    val goldMemberPeriods: List<SubscriptionPeriod> = listOf(SubscriptionPeriod.YEAR),
    /** Whether onboarding answers must match the picked text as well as the gender. */
    val isEnabled: Boolean = false,
    /** The club's short name (flavour key). */
    val clubName: String = "kbfc",
    /** The season the match polls' like counters are kept for. */
    val seasonId: Int = 2026,
    /** A document the first premium slide opens instead of the premium screen; none when null. */
    val documentUrl: String? = null,
    val primaryDocumentUrl: String = "https://web.app.example/help",
    val secondaryDocumentUrl: String = "https://web.app.example/faq",
    val watchOnComputerUrl: String = "https://kbfc.app.example/watch",
    val loyaltyTermsUrl: String = "https://web.app.example/loyalty/terms",
    val loyaltyTestTermsUrl: String = "https://web-staging.app.example/loyalty/terms",
    val teamTab: TeamTab = TeamTab(),
    val display: Display = Display(),
    /** The squad screen's settings. */
    val squad: AppConfig.SquadConfig = AppConfig.SquadConfig(),
    /** The video ad placement (none for this flavour). */
    val adsConfig: AppConfig.AdsConfig? = null,
    /** The profile editor: the e-mail field and the optional sections. */
    val emailSettings: AppConfig.EmailSettings = AppConfig.EmailSettings(),
    val profileSections: AppConfig.ProfileSections = AppConfig.ProfileSections(),
    /** Network behaviour (no offline mode for this flavour). */
    val networkFlags: AppConfig.NetworkFlags = AppConfig.NetworkFlags(),
    /** List rows' label style. */
    val listSettings: AppConfig.ListSettings = AppConfig.ListSettings()
) {
    /** The team screen: the inline "view all" rows between sections, and the coaches section. */
    class TeamTab(val hideInlineItems: Boolean = false, val showCoaches: Boolean = true)

    /** Whether the team screen starts the coaches part with a header row. */
    class Display(val showHeaderItem: Boolean = true)

    val currency
        get() = config.currency

    fun appInfo() = branchSettings

    class BranchSettings(
        val appLink: String = "link.app.example",
        val appLinkAlternative: String = "link-alternate.app.example",
        val testAppLink: String = "link.test.app.example",
        val testAppLinkAlternative: String = "link-alternate.test.app.example",
        val alternativeLinkDomains: List<String> = listOf("kbfc.app.example")
    )

    class FeedContent(
        val topicsEnabled: Boolean = true,
        val articlesEnabled: Boolean = true,
        val matchVideosEnabled: Boolean = true,
        val livestreamsEnabled: Boolean = true,
        val premiumEnabled: Boolean = true,
        val tagsEnabled: Boolean = false
    )

    class UiSettings(
        private val animationsEnabled: Boolean? = true,
        private val coloredStatusBar: Boolean = false,
        /** The annual premium page's light status bar (its header differs from the other pages). */
        private val lightStatusBarAlt: Boolean = false
    ) {
        fun animationsEnabled() = animationsEnabled
        fun coloredStatusBar() = coloredStatusBar
        fun lightStatusBarAlt() = lightStatusBarAlt
    }

    class ProfileCard(val cardStyle: CardStyle? = CardStyle(true), val jersey: Jersey? = Jersey(false), val level: LevelConfig? = LevelConfig(true))

    class CardStyle(val showBackground: Boolean)

    class Jersey(private val hideJersey: Boolean) {
        fun hideJersey() = hideJersey
    }

    class LevelConfig(val showLevel: Boolean)



    /** An ISO 4217 currency code. */
    class Currency(private val code: String) {
        fun code() = code
    }

    class Premium(val goldMemberPeriods: List<SubscriptionPeriod>)

    class SystemBars(private val config: Config, private val ui: UiSettings) {
        fun isLightStatusBar() = config.lightStatusBar
        fun isLightStatusBarAlt() = ui.lightStatusBarAlt()
        fun isLightNavigationBar() = config.lightNavigationBar
    }

    class IntercomSettings(val appId: String, val apiKey: String)

    class AmplitudeSettings(val prodKey: String, val testKey: String)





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
        val sportBranches: List<Sport> = Sport.values().toList(),
        val showEmojis: Boolean = true,
        private val shopUrl: String = "https://shop.app.example/",
        private val secondaryUrl: String = "https://shop.app.example/tickets",
        private val alternateShopUrl: String = "https://shop.app.example/alt",
        /** Topic links keep the current screen open (a topic opened from a comment stacks on it). */
        private val stackTopics: Boolean = false,
        /** The shop's help page, opened from the shop help sheet. */
        private val helpUrl: String = "https://shop.app.example/help"
    ) {
        fun getHelpUrl() = localApi(helpUrl)
        fun currencyCode() = currency
        fun shopUrl() = localApi(shopUrl)
        /** The page the shop login sheet's register button opens: the shop's site, where a shop account is made. */
        fun getUrl() = shopUrl()
        fun secondaryUrl() = localApi(secondaryUrl)
        fun alternateShopUrl() = localApi(alternateShopUrl)
        fun isEnabled() = stackTopics
    }

    class Links(
        val termsUrl: String,
        val privacyPolicyUrl: String,
        val supportEmail: String = "support@app.example"
    ) {
        val termsOfServiceUrl
            get() = termsUrl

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
            womenTeamSlug = "velrivik-bk-dam",
            intercomSettings = IntercomSettings("kbfc_intercom_app", "android_sdk-kbfc"),
            amplitudeSettings = AmplitudeSettings("kbfc-amplitude-prod", "kbfc-amplitude-test"),
            features = Features(fanServices = false, trialEnabled = true, checkinEnabled = true),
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
