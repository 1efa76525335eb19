/*
 * Declares two events with financial options. FilterSelectionEvent sends the current view and the
 * chosen option as "Location" and "Option". BirthdayEvent sends the birthdate as day-month-year
 * text, plus an age group that AgeGroup derives from the same date.
 */
package app.analytics.events

import app.analytics.core.AnalyticsContext
import app.analytics.core.EventConfig.EventOptions
import app.analytics.core.EventParam
import app.analytics.properties.AgeGroup
import app.userproperty.AbstractPropertyProvider
import app.userproperty.UserProperty
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FilterSelectionEvent(private val currentView: String, private val selectedOption: String) :
    AbstractPropertyProvider("filterSelection") {

    private val configuration = EventOptions(financial = true)

    override fun defaultConfiguration() = configuration

    override fun getProviders(context: AnalyticsContext) = listOf(
        UserProperty("Location", false, currentView),
        UserProperty("Option", false, selectedOption),
    )
}

class BirthdayEvent(private val birthday: Date) : AbstractPropertyProvider("Birthday") {

    private val configuration = EventOptions(financial = true)

    /**
     * SimpleDateFormat is not thread-safe, and each event holds its own instance. With Locale.US,
     * 7 March 1990 formats as "07-03-1990".
     */
    private val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)

    override fun defaultConfiguration() = configuration

    override fun getProviders(context: AnalyticsContext) = listOf(
        UserProperty("Birthdate", false, format.format(birthday), EventParam.Configuration(financial = false)),
        AgeGroup.fromBirthdate(birthday),
    )
}
