/*
 * Lists question kinds, and each textVal equals the JSON name Gson uses.
 */
package se.velrivik.pitch.model.entities.social

import com.google.gson.annotations.SerializedName

enum class QuestionType(val textVal: String) {
    @SerializedName("polls") POLL("polls"),
    @SerializedName("quizzes") QUIZ("quizzes")
}
