/*
 * Builds the answer upload for a quiz. Each step id, as a string key, maps to the chosen option
 * id, or null if that step is unanswered.
 */
package se.velrivik.pitch.model.entities.social

import com.google.gson.annotations.SerializedName

data class QuizAnswerBody(
    @SerializedName("completion_time")
    val completionTime: Int?,
    val answers: Map<String, Int?>
) {
    companion object {
        fun bodyFromQuiz(quiz: Quiz): QuizAnswerBody {
            val answers = mutableMapOf<String, Int?>()
            quiz.steps.forEach { question ->
                answers[question.id.toString()] = question.userAnswer?.id
            }

            // Integer division, so 4570 becomes 45; with no score or no time the field is null.
            return quiz.score?.completionTime?.let {
                QuizAnswerBody(it / 100, answers)
            } ?: QuizAnswerBody(null, answers)
        }
    }
}
