/*
 * Holds one quiz question read from JSON by Gson, along with the player's chosen option, which
 * @Transient leaves out of Java serialization. Recording an answer by option id lets checkCorrect
 * grade it against that option's correct flag.
 */
package se.velrivik.pitch.model.entities.social

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonName

data class QuizQuestion(
        @JsonName("id") val id: Int,
        @JsonName("image") val image: String,
        @JsonName("options") val options: List<QuizOption>,
        @JsonName("order") val order: Int,
        @JsonName("text") val text: String,
        @JsonName("timer") val timer: Int,
        @JsonName("type") val type: String,
        @Transient var userAnswer: QuizOption? = null
) : Serializable {
    fun checkCorrect() = userAnswer?.isCorrect ?: false
    val correctAnswer get() = options.find { it.isCorrect }
    fun questionAnswered(answerId: Int) {
        // An id that matches no option sets the answer to null, so checkCorrect then returns
        // false.
        userAnswer = options.find { it.id == answerId }
    }

    /**
     * Unknown type strings fall back to TEXT_ONLY.
     */
    val questionType
        get() = when (type) {
            "with_photo" -> QuizQuestionType.WITH_PHOTO
            "text_only" -> QuizQuestionType.TEXT_ONLY
            "bool" -> QuizQuestionType.BOOL
            "with_gifs" -> QuizQuestionType.WITH_GIFS
            else -> QuizQuestionType.TEXT_ONLY
        }
}
