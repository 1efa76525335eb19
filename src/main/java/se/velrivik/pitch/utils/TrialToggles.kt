package se.velrivik.pitch.utils

import app.config.AppConfig

/**
 * Which free trials the flavour's subscription offers: a trial counts as available when the
 * monthly, half-year or yearly subscription carries it.
 */
class TrialToggles(private val config: FlavorConfig) {

    private fun offers(trial: AppConfig.TrialPeriod): Boolean {
        val settings = config.subscriptionSettings()
        return trial == settings.monthlyTrial || trial == settings.halfYearTrial || trial == settings.yearlyTrial
    }

    fun isFreeWeekAvailable(): Boolean = offers(AppConfig.TrialPeriod.FREE_WEEK)

    fun isFreeMonthAvailable(): Boolean = offers(AppConfig.TrialPeriod.FREE_MONTH)
}
