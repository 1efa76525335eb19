/*
 * Defines the base type for remote config flags. Each flag fixes its key, its type code and a
 * default value at construction. The companion gathers the flags into one list, and the flavor's
 * feature switches decide which optional flags it includes.
 */
package app.config.flags

import se.velrivik.pitch.utils.FlavorConfig

// Kind of value a flag holds in remote config.
const val VALUE_TYPE_STRING = 1
const val VALUE_TYPE_BOOLEAN = 2
const val VALUE_TYPE_LONG = 4

/**
 * A subclass passes its key, its default, one of the VALUE_TYPE constants and, optionally, a
 * previousKey.
 */
sealed class RemoteFlag constructor(
    val key: String,
    default: Any?,
    val type: Int,
    previousKey: String? = null
) {
    /**
     * Holds the default exactly as it was passed, typed Any?, so readers must cast it according to
     * type: a String for VALUE_TYPE_STRING, a Boolean for VALUE_TYPE_BOOLEAN and a Long for
     * VALUE_TYPE_LONG, as the shown subclasses pass.
     */
    val value: Any? = default

    companion object {
        /**
         * Built once, when the companion is first used, from the FlavorConfig values at that
         * moment. Each optional entry is null when its feature is off, and filterNotNull drops it.
         * With fan services and stories ads both off the list holds 6 flags; with both on it holds
         * 6 + 7 + 1 = 14, in the order written here.
         */
        val ALL =
            listOf(
                SubscriptionPlanFlag,
                SkipOnboardingFlag,
                HideFeedViewsFlag,
                HideFeedLikesFlag,
                AlternativeAuthFlag,
                KeepStateNavigatorCommitTypeFlag,
                if (FlavorConfig.features.fanServices) {
                    FanServiceFlag.MyTicketsFlag
                } else null,
                if (FlavorConfig.features.fanServices) {
                    FanServiceFlag.ActivateSeasonPassFlag
                } else null,
                if (FlavorConfig.features.fanServices) {
                    FanServiceFlag.ReturnGuideFlag
                } else null,
                if (FlavorConfig.features.fanServices) {
                    FanServiceFlag.UseBalanceFlag
                } else null,
                if (FlavorConfig.features.fanServices) {
                    FanServiceFlag.FutureSubscribersFlag
                } else null,
                if (FlavorConfig.features.fanServices) {
                    FanServiceFlag.BuyTicketsFlag
                } else null,
                if (FlavorConfig.features.fanServices) {
                    FanServiceFlag.RenewSeasonPassFlag
                } else null,
                if (FlavorConfig.adSettings.storiesAdsEnabled) {
                    StoriesAdsCountFlag
                } else null
            ).filterNotNull()
    }
}
