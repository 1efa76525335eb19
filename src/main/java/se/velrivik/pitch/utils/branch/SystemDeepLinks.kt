package se.velrivik.pitch.utils.branch

/**
 * App-level deep links (not content); MainActivity routes by ordinal, in solver/EnumMappings order.
 */
enum class SystemDeepLinks {
    ONBOARDING,
    ESPRESSO
}
