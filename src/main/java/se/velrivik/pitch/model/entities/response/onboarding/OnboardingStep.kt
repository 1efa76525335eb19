package se.velrivik.pitch.model.entities.response.onboarding

import com.google.gson.annotations.SerializedName

data class OnboardingStep(
        //Answer options available for this step
        @SerializedName("answer_options")
        val answerOptions: List<Answer>,

        //What this step means
        @SerializedName("current_step")
        val currentStep: Step?,

        @SerializedName("current_step_number")
        val currentStepNumber: Int,

        @SerializedName(value = "id")
        val id: Long,

        //Messages to be displayed
        @SerializedName("messages")
        val messages: List<Question>,

        //Total number of steps in the onboarding flow
        @SerializedName("total_steps")
        val totalSteps: Int,

        @SerializedName("language")
        val langCode: String? = "en"
) {
    /**
     * The first two steps do not count toward progress. For example, currentStepNumber 3 with
     * totalSteps 7 gives 1 of 5, which is 20%.
     */
    val progress: Int
        get() = Math.max(0, currentStepNumber - IGNORE_FIRST_STEPS_PROGRESS_COUNT)

    val progressMax: Int
        get() = totalSteps - IGNORE_FIRST_STEPS_PROGRESS_COUNT

    /**
     * This is float division, so a progressMax of 0 gives Infinity or NaN instead of throwing.
     */
    val progressPercentage: Float
        get() = progress * 100f / progressMax


    companion object{
        private const val IGNORE_FIRST_STEPS_PROGRESS_COUNT = 2
    }
}
