package se.velrivik.pitch.analytics.taxonomy.subscription

import app.analytics.core.EventParam

/**
 * The screen a premium (paywall) navigation starts from; passed as the premiumPath argument of
 * action_global_goPremium, NO_ARGUMENT when the caller names none. The paywall events
 * (SubscriptionView, subscribeTap) send it as their "Source" parameter.
 */
enum class SubscriptionSourceView : EventParam {
    NO_ARGUMENT,
    ONBOARDING,
    FEED,
    ARTICLE,
    VIDEO,
    STORY,
    LIVESTREAM,
    FORUM,
    SOCIAL,
    SHOP,
    PROFILE;

    override val key: String get() = "Source"
    override val isUserProperty: Boolean get() = false
    override val value: String? get() = name
    override val configuration: EventParam.Configuration? get() = null
}
