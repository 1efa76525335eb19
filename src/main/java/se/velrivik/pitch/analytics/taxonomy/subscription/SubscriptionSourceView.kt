package se.velrivik.pitch.analytics.taxonomy.subscription

/**
 * The screen a premium (paywall) navigation starts from; passed as the premiumPath argument of
 * action_global_goPremium, NO_ARGUMENT when the caller names none.
 */
enum class SubscriptionSourceView {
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
    PROFILE
}
