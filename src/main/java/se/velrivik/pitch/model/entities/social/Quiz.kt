/*
 * Holds a quiz's questions and running score, records the player's answers, and exposes the quiz
 * as a shareable, deep-linkable item. Each answer is routed by question id to its step, and a
 * correct one raises the score. endQuiz then stores the completion time and marks the quiz
 * answered. The share members build text and a Branch object from the deeplink path and the extras
 * (title and score), caching that object after it is first built. The companion supplies a list
 * binding used only for QUIZ-type questions.
 */
package se.velrivik.pitch.model.entities.social

import io.branch.indexing.BranchUniversalObject
import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.kbfc.BR
import se.velrivik.pitch.kbfc.R
import app.adapter.ItemBinding
import app.share.ShareExtraKey
import app.share.ShareItem
import app.share.replaceExtras
import actions.ObjectCallback
import java.io.Serializable

/**
 * When no score is passed, score starts as a QuizScore whose total equals the number of steps, so
 * 5 steps give a total of 5.
 */
class Quiz(
    type: QuestionType,
    title: String,
    id: Long,
    answered: Boolean,
    authorId: String?,
    backgroundImage: String?,
    premium: Boolean,
    teamId: Long,
    @SerializedName("participants")
    val participants: Int? = null,
    @SerializedName("published")
    val published: Boolean? = null,
    @SerializedName("steps")
    val steps: List<QuizQuestion> = emptyList(),
    @SerializedName("score")
    var score: QuizScore? = QuizScore(totalAnswers = steps.size)
) : Question(type, title, id, answered, authorId, backgroundImage, premium, teamId, null), Serializable,
    ShareItem {

    /**
     * Transient, so Java serialization skips the cached Branch object (and Gson skips transient
     * fields by default); getBranchUniversalObject builds it on first request.
     */
    @Transient
    private var buo: BranchUniversalObject? = null

    /**
     * An id that matches no step changes nothing, and only an answer that checkCorrect accepts
     * increments the correct count.
     */
    fun answerOnQuestion(questionId: Int, answerId: Int) {
        val question = steps.firstOrNull { it.id == questionId }
        question?.questionAnswered(answerId)
        if (question?.checkCorrect() == true) {
            score?.answeredCorrect()
        }
    }

    /**
     * Order matters for callers: answers go in first, then endQuiz freezes the time and sets
     * answered.
     */
    fun endQuiz(completionTime: Int) {
        score?.endQuiz(completionTime)
        answered = true
    }

    override val contentType: String
        get() = type.name

    /**
     * For a quiz of type QUIZ with id 42 this gives "QUIZ/42", which also serves as the canonical
     * identifier and the URL path.
     */
    override val deeplinkPath: String
        get() = "${type.name}/$id"

    override fun getLinkTextPrefix(context: Context): String {
        return context.getString(R.string.share_quiz_text).replaceExtras(getExtras(context))
    }

    /**
     * Once cached, later calls return the same object and ignore the context and index modes
     * passed in.
     */
    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE,
        localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
    ) = this.buo ?: BranchUniversalObject().apply {
        setCanonicalIdentifier(this@Quiz.deeplinkPath)
        setCanonicalUrl("forzafc://${this@Quiz.deeplinkPath}")
        setTitle(this@Quiz.title)
        backgroundImage?.let { setContentImageUrl(it) }
        setContentDescription(context.getString(R.string.share_quiz_description).replaceExtras(getExtras(context)))
        setContentIndexingMode(contentIndexMode)
        setLocalIndexMode(localIndexMode)
        // Storing the object here is what makes the elvis above return it next time.
        this@Quiz.buo = this
    }

    override fun getExtras(context: Context): MutableMap<ShareExtraKey, String?> {
        return super<ShareItem>.getExtras(context).apply {
            put(ShareExtraKey.TITLE, title)
            // The score appears as "correct/total", for example "3/5"; with no score the entry is
            // null.
            put(ShareExtraKey.QUIZ_SCORE, score?.run { "$correctAnswers/$totalAnswers" })
        }
    }

    override val objectId: String get() = id.toString()

    /**
     * The full-marks check comes first, so 5 of 5 gives bravo_aslan_result, 0 of 5 gives
     * you_can_do_better_result, and 2 of 5 gives not_bad_result. A null score counts as 0 correct.
     */
    val resultText
        @StringRes
        get() = (score?.correctAnswers ?: 0).let {
            if (score != null && it == score!!.totalAnswers) R.string.bravo_aslan_result else {
                if (it == 0) R.string.you_can_do_better_result else R.string.not_bad_result
            }
        }

    override val isBranchObjectPremium: Boolean get() = premium

    companion object {
        /**
         * Has no steps, so its default score has a total of 0.
         */
        val DUMMY_QUIZ = Quiz(QuestionType.QUIZ, "", -1L, false, "", null, false, -1L)

        const val QUIZ_QUESTION_DURATION_MS = 10000L

        // The numbers are data binding variable ids: the item, then the open and share callbacks
        fun binding(
            fragment: Fragment,
            onOpenQuiz: ObjectCallback<Quiz>,
            onShareQuiz: ObjectCallback<Quiz>
        ): ItemBinding<Question> = ItemBinding.builder<Question>(R.layout.listitem_quiz)
            .setHandler { it.type == QuestionType.QUIZ }
            .setItemVariableId(BR.item)
            .putExtra(132, onOpenQuiz)
            .putExtra(142, onShareQuiz)
            .setLifecycleOwner(fragment.viewLifecycleOwner)
            .build()
    }
}
