/*
 * Passes each action event's action to AppEvents.postActionIfEnabled.
 */
package se.velrivik.pitch.ui.fragment.shop

import events.ActionEvent
import se.velrivik.pitch.utils.AppEvents

class ShopItemDetailsEventHandler(private val fragment: ShopItemDetailsFragment) : (ActionEvent) -> Unit {
    override fun invoke(event: ActionEvent) {
        AppEvents.postActionIfEnabled(event.action)
    }

}
