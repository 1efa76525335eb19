/*
 * Supplies, on each call, the chat header row binding from the header layout; ChatFragment's lazy
 * property calls it once per fragment.
 */
package se.velrivik.pitch.ui.fragment.chat

import app.chat.HeaderItemBuilder
import se.velrivik.pitch.kbfc.R
import app.adapter.ItemBinding

class HeaderItemFactory : (() -> ItemBinding<*>) {
    override fun invoke(): ItemBinding<*> {
        return HeaderItemBuilder(R.layout.onboarding_v2_item_header)
            .apply { setItemVariableId(66) }
            .build()
    }
}
