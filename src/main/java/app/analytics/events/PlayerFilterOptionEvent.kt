/*
 * Declares two events. PlayerFilterOptionEvent reports the chosen filter under "filter" and uses
 * financial options. EditBirthdateEvent reports the birthdate as day-month-year text plus an age
 * group from AgeGroup. It overrides no configuration, so it keeps the base class's default.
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

class PlayerFilterOptionEvent(private val filterOption:String) : AbstractPropertyProvider("playerFilterOption") {

    private val configuration = EventOptions(financial = true)

    override fun defaultConfiguration() = configuration

    override fun getProviders(context: AnalyticsContext): List<EventParam> = listOf(
        UserProperty("filter", false, filterOption),

        )
}

class EditBirthdateEvent(private val birthday: Date) : AbstractPropertyProvider("editBirthdate") {

    /**
     * The formatter is created per event, so no SimpleDateFormat is shared between instances. For
     * example, 1 December 2000 becomes "01-12-2000".
     */
    private val format = SimpleDateFormat("dd-MM-yyyy", Locale.US)

    override fun getProviders(context: AnalyticsContext): List<EventParam> = listOf(

        UserProperty("Birthdate", false, format.format(birthday)),
        AgeGroup.fromBirthdate(birthday),

        )
}
