/*
 * Declares the "widescreen" event. It overrides only its default options, which are built once
 * with financial set to true.
 */
package app.analytics.events

import app.analytics.core.EventConfig.EventOptions
import app.userproperty.AbstractPropertyProvider

class WidescreenEvent : AbstractPropertyProvider("widescreen") {

    private val configuration = EventOptions(financial = true)
    override fun defaultConfiguration() = configuration

}
