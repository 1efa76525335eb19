/*
 * Supplies, on each call, the binding for the user's own message rows, built by AnswerItemBuilder;
 * ChatFragment calls it once, lazily.
 */
package se.velrivik.pitch.ui.fragment.chat

import app.chat.AnswerItemBuilder
import se.velrivik.pitch.kbfc.R
import app.adapter.ItemBinding

class OwnMessageItemFactory : (() -> ItemBinding<*>) {
    override fun invoke(): ItemBinding<*> {
        return AnswerItemBuilder(R.layout.onboarding_v2_item_own_message)
            .apply { setItemVariableId(66) }
            .build()
    }
}
