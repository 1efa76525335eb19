/*
 * Tells whether a question, looked up by id in the page's current list, has no background image.
 * The result is also true when the list is not loaded or no item matches, because isNullOrBlank
 * accepts null.
 */
package se.velrivik.pitch.ui.fragment.social

internal class QuestionBackgroundCheck(private val fragment: SocialPageFragment) : (Any?) -> Boolean {
    override fun invoke(questionId: Any?): Boolean {
        return fragment.questions.value
            ?.firstOrNull { it?.id == questionId }?.backgroundImage.isNullOrBlank()
    }
}
