/*
 * Supplies, on each call, the service timer row binding from the service timer layout;
 * ChatFragment's lazy property calls it once per fragment.
 */
package se.velrivik.pitch.ui.fragment.chat

import app.chat.TimerBindingBuilder
import se.velrivik.pitch.kbfc.R
import app.adapter.ItemBinding

class ServiceTimerItemFactory : (() -> ItemBinding<*>) {
    override fun invoke(): ItemBinding<*> {
        return TimerBindingBuilder(R.layout.onboarding_v2_item_service_timer)
            .apply { setItemVariableId(66) }
            .build()
    }
}
