/*
 * Passes each incoming action event's action on to AppEvents.postActionIfEnabled.
 */
package se.velrivik.pitch.ui.fragment.shop

import se.velrivik.pitch.utils.AppEvents
import events.ActionEvent

class ShopEventHandler(private val fragment: ShopFragment): Function1<ActionEvent, Unit> by {
    AppEvents.postActionIfEnabled(it.action)
}
