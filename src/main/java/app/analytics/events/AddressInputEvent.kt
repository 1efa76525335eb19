/*
 * Declares the "addressInput" event. It overrides only its default options, which are built once
 * per instance with financial set to true.
 */
package app.analytics.events

import app.analytics.core.EventConfig.EventOptions
import app.userproperty.AbstractPropertyProvider

class AddressInputEvent : AbstractPropertyProvider("addressInput") {

    private val configuration = EventOptions(financial = true)

    override fun defaultConfiguration() = configuration
}
