/*
 * Turns a deserialized onboarding history into displayable chat items, the latest step and a
 * completion flag. Each derived property is recomputed from the three Gson-filled fields on every
 * access.
 */
package se.velrivik.pitch.model.entities.response.onboarding

import com.google.gson.annotations.SerializedName

data class OnboardingHistory(
        @SerializedName("last_answered_step_number")
        val lastAnsweredStepNumber: Int,
        @SerializedName("total_steps")
        val totalSteps: Int,
        @SerializedName("messages")
        val messages: List<HistoryItem>?
) {
    /**
     * Messages typed ANSWER become Answer items, and every other type becomes a Question with no
     * chat step, so its name and avatar come from the serialized contact fields. Null messages
     * yield an empty list.
     */
    val reactions: List<Reaction>
        get() = messages?.map { historyItem ->
            when (historyItem.type) {
                Reaction.Type.ANSWER -> Answer(
                        historyItem.id,
                        historyItem.text,
                        null,
                        null,
                        historyItem.insertedAt,
                        historyItem.step
                )
                else -> Question(
                        historyItem.id,
                        historyItem.text,
                        historyItem.type,
                        historyItem.imageUrl,
                        historyItem.insertedAt,
                        null,
                        historyItem.contactName,
                        historyItem.contactAvatarUrl,
                        historyItem.step
                )
            }
        } ?: emptyList()

    val step : Step?
        get() = messages?.let { it.lastOrNull()?.step }

    /**
     * With totalSteps 5, this is true only once step number 4 has been answered.
     */
    val isOnboardingComplete: Boolean
        get() = lastAnsweredStepNumber == totalSteps - 1

    companion object {
        fun createDummySMAHistory() = OnboardingHistory(
            lastAnsweredStepNumber = 0,
            totalSteps = 5,
            messages = emptyList()
        )
    }
}
