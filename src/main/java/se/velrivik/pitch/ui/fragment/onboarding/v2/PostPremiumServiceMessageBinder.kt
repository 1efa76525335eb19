/*
 * Builds the service-message item binding with item variable 66, gated by ServiceMessageFilter;
 * PostPremiumFragment uses it as the lazy initializer for serviceAdapter.
 */
package se.velrivik.pitch.ui.fragment.onboarding.v2

import app.onboarding2.PostOnboardingMessageBuilder2
import app.adapter.ItemBinding
import se.velrivik.pitch.kbfc.R

object PostPremiumServiceMessageBinder : () -> ItemBinding<*> {

    override fun invoke(): ItemBinding<*> {
        return PostOnboardingMessageBuilder2(
            R.layout.onboarding_v2_item_post_onboarding_service_message
        )
            .apply { setItemVariableId(66) }
            .setHandler(ServiceMessageFilter)
            .build()
    }

}
