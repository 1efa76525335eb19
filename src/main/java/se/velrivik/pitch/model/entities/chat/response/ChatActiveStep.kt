/*
 * Gson-mapped chat state made of the noninteractive steps already shown, the one interactive step
 * awaiting input, onboarding tokens and progress counters. fullStepsList flattens these into one
 * display list and stamps the interactive step with the progress numbers.
 */
package se.velrivik.pitch.model.entities.chat.response

import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.model.entities.response.OnboardingTokens

data class ChatActiveStep(
    @SerializedName("noninteractive_steps")val history: List<ChatStep>? = null,
    @SerializedName("interactive_step")val active: ChatStep? = null,
    @SerializedName("tokens")val token: OnboardingTokens? = null,
    @SerializedName("step_number") val stepNumber: Int = 0,
    @SerializedName("total_step_count") val totalStepCount: Int = 0
) {
    /**
     * Built anew on each read: the history (empty when null), then a copy of the active step
     * flagged active. For example, two history steps plus an active step give three items, and
     * only the last has active = true.
     */
    val fullStepsList: List<ChatStep>
        get() = history.orEmpty().toMutableList().apply {
            active?.let { add(it.copy(active = true, currentStepNumber = stepNumber, totalSteps = totalStepCount)) }
        }

    companion object {
        /**
         * Fixed SMA conversation with zero progress counts.
         */
        fun mockSmaInitMessages(): ChatActiveStep {
            return ChatActiveStep(
                history = ChatStep.mockSmaInitStepHistory(),
                stepNumber = 0,
                totalStepCount = 0,
                active = ChatStep.mockSmaActiveStep()
            )
        }
    }
}
