/*
 * Subscription lengths, each carrying its duration in months: 1, 6 or 12.
 */
package app.config

enum class SubscriptionPeriod(val monthCount: Int) {
    MONTH(1), HALF_YEAR(6), YEAR(12)
}
