/*
 * Question serves only as a namespace for four question-type string constants.
 */
package live.stream.theq.theqkit.data.sdk

class Question {
    companion object {
        const val TYPE_POPULAR = "POPULAR"
        const val TYPE_TRIVIA = "TRIVIA"
        const val TYPE_CHOICE_SURVEY = "CHOICE_SURVEY"
        const val TYPE_TEXT_SURVEY = "TEXT_SURVEY"
    }
}
