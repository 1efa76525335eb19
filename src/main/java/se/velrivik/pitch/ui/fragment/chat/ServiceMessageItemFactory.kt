/*
 * Supplies, on each call, the service message row binding, with ServiceQuestionFilter as its
 * handler so the binding applies that filter; ChatFragment builds it lazily once.
 */
package se.velrivik.pitch.ui.fragment.chat

import app.chat.QuestionBindingBuilder
import se.velrivik.pitch.kbfc.R
import app.adapter.ItemBinding

class ServiceMessageItemFactory : (() -> ItemBinding<*>) {
    override fun invoke(): ItemBinding<*> {
        return QuestionBindingBuilder(R.layout.onboarding_v2_item_service_message)
            .apply { setItemVariableId(66) }
            .setHandler(ServiceQuestionFilter)
            .build()
    }
}
