package app.config

import se.velrivik.pitch.utils.AppConfigHolder
import se.velrivik.pitch.utils.FlavorConfig

/**
 * A flavour of the app: its name and its feature slots (each a [Variant]; the "world" slot's
 * featureSlots switch says whether it is on). The nested classes are the flavour's settings groups
 * ([FlavorSettings] holds one of each); the data-binding classes read their fields directly.
 */
interface AppConfig {
    val flavor: String
    val featureSlots: List<Variant>

    fun isPagedDiscussEnabled(): Boolean = FlavorConfig.instance.features.pagedDiscussEnabled

    companion object {
        /** The flavour the app runs as. */
        fun current(): AppConfig = AppConfigHolder.config
    }

    enum class TrialPeriod {
        FREE_WEEK, FREE_2_WEEKS, FREE_MONTH
    }

    class Features(
        @JvmField val fanServices: Boolean,
        @JvmField val trialEnabled: Boolean,
        @JvmField val checkinEnabled: Boolean,
        @JvmField val levelsHidden: Boolean = false,
        @JvmField val socialDiscussEnabled: Boolean = false,
        @JvmField val environmentIndicatorEnabled: Boolean = false,
        /** The match screen's feed tabs and the fans' (non-club) comments. */
        @JvmField val enabled: Boolean = true,
        @JvmField val supportsPhone: Boolean = true,
        @JvmField val badgesEnabled: Boolean = true,
        @JvmField val renroVelEnabled: Boolean = true,
        @JvmField val bannersDisabled: Boolean = false,
        @JvmField val favoritesEnabled: Boolean = true,
        @JvmField val commentsEnabled: Boolean = true,
        /** Whether a user may comment on matches. */
        @JvmField val canComment: Boolean = true,
        /** The forum tab of the social screen. */
        @JvmField val forumEnabled: Boolean = true,
        /** The chat entry of the social screen. */
        @JvmField val hasChat: Boolean = true,
        /** The filter list above the feed. */
        @JvmField val hasFilterList: Boolean = true,
        /** Polls, quizzes and the other interactive items. */
        @JvmField val interactiveFeaturesEnabled: Boolean = true,
        /** Live matches, streams and the live quiz. */
        @JvmField val liveFeaturesEnabled: Boolean = true,
        /** Premium articles show the "subscribe to read" overlay to users without premium. */
        @JvmField val subscribeToRead: Boolean = true,
        /** The premium banner uses the "subscribe to premium" text. */
        @JvmField val subscribeToPremiumText: Boolean = true,
        /** The social screen's forum tab shows the paged discuss screen. */
        @JvmField val pagedDiscussEnabled: Boolean = false
    ) {
        @JvmField val areCommentsEnabled: Boolean = commentsEnabled
        @JvmField val commentsDisabled: Boolean = !commentsEnabled
        @JvmField val hasRenroVel: Boolean = renroVelEnabled
        /** The live quiz's place in the social screen. */
        @JvmField val hasRenroVelSocial: Boolean = renroVelEnabled
        @JvmField val showSponsorBanner: Boolean = !bannersDisabled
        @JvmField val hasSponsorBanner: Boolean = !bannersDisabled
    }

    class ExperimentFlags(
        private val skipOnboardingAllowed: Boolean,
        private val cardCornersEnabled: Boolean = false,
        private val experimentOneEnabled: Boolean = false,
        private val experimentTwoEnabled: Boolean = false
    ) {
        fun isSkipOnboardingAllowed() = skipOnboardingAllowed
        /** Rounded corners on the match cards. */
        fun isCardCornersEnabled() = cardCornersEnabled
        fun isExperimentOneEnabled() = experimentOneEnabled
        fun isExperimentTwoEnabled() = experimentTwoEnabled
    }

    class SupportContact(
        val enabled: Boolean = true,
        val privacyUrl: String = "https://web.app.example/privacy",
        val termsUrl: String = "https://web.app.example/terms",
        val email: String = "support@app.example"
    )

    /** The squad screen: whether its sort options are hidden. */
    class SquadConfig(@JvmField val hideSorting: Boolean = false)

    /** The video ads: the ad tag URL of the placement. */
    /** Whether the comment bar shows (comments enabled in the flavour). */
    class CommentsConfig(@JvmField val enabled: Boolean)

    class AdsConfig(@JvmField val placementUrl: String?)

    /** The teams screen's tabs: one per sport branch of the club. */
    class TeamTabFeatures(@JvmField val branches: List<Sport>)

    /** The profile editor's e-mail field: whether the address can only be shown, not edited. */
    class EmailSettings(private val readOnly: Boolean = false) {
        fun isReadOnly() = readOnly
    }

    /** Which of the profile editor's three optional sections are shown. */
    class ProfileSections(
        @JvmField val firstSection: Boolean = true,
        @JvmField val secondSection: Boolean = true,
        @JvmField val thirdSection: Boolean = true
    )

    /** Network behaviour: whether the offline mode (and the views that belong to it) is on. */
    class NetworkFlags(private val offlineModeEnabled: Boolean = false) {
        fun isOfflineModeEnabled() = offlineModeEnabled
    }

    /** List rows: whether a row's button text is shown as a section label. */
    class ListSettings(@JvmField val buttonAsSectionLabel: Boolean = false)

    /** The ad tag of the stories' player (null: no ads). */
    class AdSettings(@JvmField val storiesPlacementUrl: String?)
}
