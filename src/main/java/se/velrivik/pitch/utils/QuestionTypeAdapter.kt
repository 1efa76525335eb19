/*
 * Gson deserializer that turns a question JSON object into a Poll or a Quiz based on its "type"
 * string, and returns null for any other type. Each branch reads its fields straight from the
 * JsonObject. Fields read without a null check must be present, or the read throws; the nullable
 * ones become null. Poll dates are parsed through the DateTypeAdapter instance this deserializer
 * holds. Poll options are built only after the Poll exists, because each option is created through
 * it.
 */
package se.velrivik.pitch.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import se.velrivik.pitch.model.entities.social.Poll
import se.velrivik.pitch.model.entities.social.QuestionType
import se.velrivik.pitch.model.entities.social.Quiz
import se.velrivik.pitch.model.entities.social.QuizScore
import java.lang.reflect.Type
import java.util.ArrayList

class QuestionTypeAdapter : JsonDeserializer<Any> {

    private val dateTypeAdapter = DateTypeAdapter()

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): Any? {
        val jsonQuestionObject = json.asJsonObject
        // The input must be a JSON object with a string "type"; that value is compared with the
        // textVal of QuestionType.POLL and QUIZ.
        val type = jsonQuestionObject["type"].asString

        return when {
            type == QuestionType.POLL.textVal -> {
                val title = jsonQuestionObject["title"].asString
                val id = jsonQuestionObject.get("id").asLong
                val isAnswered = jsonQuestionObject.get("answered").asBoolean
                // author_id may be missing or JSON null; background_image and selected_option
                // below tolerate only JSON null, so those keys must be present.
                val authorId = jsonQuestionObject.get("author_id").takeIf { it != null && !it.isJsonNull }?.asString
                val image = jsonQuestionObject.get("background_image").takeIf { !it.isJsonNull }?.asString
                val premium = jsonQuestionObject.get("premium").asBoolean
                val teamId = jsonQuestionObject.get("team_id").asLong
                val selectedOptionId = jsonQuestionObject.get("selected_option").takeIf { !it.isJsonNull }?.asInt
                // match_id and published_at are checked with has() first, so each may be missing,
                // JSON null or set.
                val matchId = if (jsonQuestionObject.has("match_id")) {
                    jsonQuestionObject.get("match_id").takeIf { !it.isJsonNull }?.asLong
                } else null
                val publishedAt = if (jsonQuestionObject.has("published_at")) {
                    // The date string is wrapped back into a JsonPrimitive so it can go through
                    // the date adapter's parseDate.
                    jsonQuestionObject.get("published_at").takeIf { !it.isJsonNull }?.asString?.let { dateTypeAdapter.parseDate(JsonPrimitive(it)) }
                } else null
                // Options start as an empty ArrayList and are filled after construction, because
                // each PollAnswer is created through this poll instance; the cast below needs the
                // options list to be mutable at runtime.
                val poll = Poll(
                        QuestionType.POLL,
                        title,
                        id,
                        isAnswered,
                        authorId,
                        image,
                        premium,
                        teamId,
                        ArrayList<Poll.PollAnswer>(),
                        selectedOptionId,
                        isAnswered,
                        matchId,
                        publishedAt)

                (poll.options as MutableList<Poll.PollAnswer>).addAll(
                        jsonQuestionObject["options"].asJsonArray
                                .map { it.asJsonObject }
                                .map {
                                    // Every option needs an integer id, answers and order, plus a
                                    // string text; a missing one throws and fails the whole
                                    // question.
                                    val optionId = it["id"].asInt
                                    val answers = it["answers"].asInt
                                    val order = it["order"].asInt
                                    val option = it["text"].asString
                                    poll.PollAnswer(id = optionId, answers = answers, order = order, text = option)
                                }
                )
                poll
            }
            type == QuestionType.QUIZ.textVal -> {
                val title = jsonQuestionObject["title"].asString
                val id = jsonQuestionObject.get("id").asLong
                val isAnswered = jsonQuestionObject.get("answered").asBoolean
                val authorId = jsonQuestionObject.get("author_id").takeIf { it != null && !it.isJsonNull }?.asString
                val image = jsonQuestionObject.get("background_image").takeIf { !it.isJsonNull }?.asString
                val premium = jsonQuestionObject.get("premium").asBoolean
                val teamId = jsonQuestionObject.get("team_id").asLong
                // participants and published are required for quizzes.
                val participants = jsonQuestionObject.get("participants").asInt
                val published = jsonQuestionObject.get("published").asBoolean
                // score is optional: getAsJsonObject gives null when the key is absent, and the
                // quiz then has no score.
                val score = jsonQuestionObject.getAsJsonObject("score")
                        ?.let {
                            QuizScore(
                                    betterThen = it.get("better_than").asDouble,
                                    completionTime = it.get("completion_time").asInt,
                                    correctAnswers = it.get("correct_answers").asInt,
                                    totalAnswers = it.get("total_answers").asInt)
                        }
                Quiz(
                        type = QuestionType.QUIZ,
                        title = title,
                        id = id,
                        answered = isAnswered,
                        authorId = authorId,
                        backgroundImage = image,
                        premium = premium,
                        teamId = teamId,
                        participants = participants,
                        published = published,
                        score = score)
            }
            else -> null
        }
    }
}
